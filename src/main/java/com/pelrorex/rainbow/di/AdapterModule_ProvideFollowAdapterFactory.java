/*
 * Dagger Factory that produces FollowAdapter through the module passed in at construction.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.FollowAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideFollowAdapterFactory implements Factory<FollowAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideFollowAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public FollowAdapter get() {
    // A new adapter is built per call; a null return from the provider is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFollowAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideFollowAdapterFactory(module);
  }
}
