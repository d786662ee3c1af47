/*
 * Backs YJDetailAdapter injection with AdapterModule.provideYJDetailAdapter: create() binds a
 * module, and get() asks it again on every call.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.tuiguang.YJDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideYJDetailAdapterFactory implements Factory<YJDetailAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideYJDetailAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public YJDetailAdapter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideYJDetailAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YJDetailAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideYJDetailAdapterFactory(module);
  }
}
