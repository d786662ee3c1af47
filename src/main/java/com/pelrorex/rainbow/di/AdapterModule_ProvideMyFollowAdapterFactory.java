/*
 * Hands out MyFollowAdapter by calling AdapterModule.provideMyFollowAdapter on every get();
 * whether callers share one instance depends on that module method and any scope, not on this
 * class.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.MyFollowAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideMyFollowAdapterFactory implements Factory<MyFollowAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideMyFollowAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public MyFollowAdapter get() {
    // Null results stop here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyFollowAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFollowAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideMyFollowAdapterFactory(module);
  }
}
