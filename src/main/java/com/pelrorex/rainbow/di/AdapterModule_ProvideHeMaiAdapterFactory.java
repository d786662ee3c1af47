/*
 * Dagger Factory for HeMaiAdapter, backed by provideHeMaiAdapter on the module given to its
 * constructor.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.HeMaiAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideHeMaiAdapterFactory implements Factory<HeMaiAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideHeMaiAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public HeMaiAdapter get() {
    // Nothing is cached; each call creates a fresh adapter and checks it for null.
    return Preconditions.checkNotNull(
        module.provideHeMaiAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeMaiAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideHeMaiAdapterFactory(module);
  }
}
