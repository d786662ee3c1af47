/*
 * Provides Enter11x5Adapter to Dagger by forwarding get() to the module's provider method.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.Enter11x5Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideEnter11x5AdapterFactory implements Factory<Enter11x5Adapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideEnter11x5AdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public Enter11x5Adapter get() {
    // Checked for null on every call, since the provider builds a fresh adapter each time.
    return Preconditions.checkNotNull(
        module.provideEnter11x5Adapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<Enter11x5Adapter> create(AdapterModule module) {
    return new AdapterModule_ProvideEnter11x5AdapterFactory(module);
  }
}
