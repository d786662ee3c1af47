/*
 * Turns AdapterModule.provideProfitListAdapter into a Factory; create() and the constructor keep
 * the module, and get() calls it per request.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.ProfitListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideProfitListAdapterFactory implements Factory<ProfitListAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideProfitListAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public ProfitListAdapter get() {
    // A null adapter causes NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideProfitListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfitListAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideProfitListAdapterFactory(module);
  }
}
