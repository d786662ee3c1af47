/*
 * Dagger factory for DrawNumHistroryAdapter that calls provideDrawNumHistroryAdapter on the held
 * module for each request.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.DrawNumHistroryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideDrawNumHistroryAdapterFactory implements Factory<DrawNumHistroryAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideDrawNumHistroryAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public DrawNumHistroryAdapter get() {
    // No instance is cached, so each call constructs a new adapter; a null one raises
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideDrawNumHistroryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawNumHistroryAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideDrawNumHistroryAdapterFactory(module);
  }
}
