/*
 * Supplies BuyRecordAdapter to the Dagger graph through the module instance held in module.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.BuyRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideBuyRecordAdapterFactory implements Factory<BuyRecordAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideBuyRecordAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public BuyRecordAdapter get() {
    // Each call yields a newly constructed adapter that is checked for null.
    return Preconditions.checkNotNull(
        module.provideBuyRecordAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<BuyRecordAdapter>.
   */
  public static Factory<BuyRecordAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideBuyRecordAdapterFactory(module);
  }
}
