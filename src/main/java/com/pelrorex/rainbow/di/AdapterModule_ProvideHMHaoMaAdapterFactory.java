/*
 * Dagger factory that supplies HMHaoMaAdapter by delegating to the held module's provider.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.HMHaoMaAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideHMHaoMaAdapterFactory implements Factory<HMHaoMaAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideHMHaoMaAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public HMHaoMaAdapter get() {
    // Repeated calls return distinct instances; a null from the provider throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHMHaoMaAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HMHaoMaAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideHMHaoMaAdapterFactory(module);
  }
}
