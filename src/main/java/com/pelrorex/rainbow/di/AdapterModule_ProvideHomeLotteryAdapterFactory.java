/*
 * Hands HomeLotteryAdapter instances to Dagger by calling the module's provideHomeLotteryAdapter.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.HomeLotteryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideHomeLotteryAdapterFactory implements Factory<HomeLotteryAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideHomeLotteryAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public HomeLotteryAdapter get() {
    // Each request constructs a new adapter; a null return throws NullPointerException with the
    // message below rather than reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideHomeLotteryAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeLotteryAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideHomeLotteryAdapterFactory(module);
  }
}
