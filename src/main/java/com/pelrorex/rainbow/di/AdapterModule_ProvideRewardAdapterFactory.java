/*
 * Wraps AdapterModule.provideRewardAdapter as a Factory; the module given to create() is kept
 * final and asked for a RewardAdapter on every get().
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.RewardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideRewardAdapterFactory implements Factory<RewardAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideRewardAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public RewardAdapter get() {
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRewardAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideRewardAdapterFactory(module);
  }
}
