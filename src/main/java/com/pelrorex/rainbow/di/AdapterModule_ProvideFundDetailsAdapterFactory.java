/*
 * Dagger factory that turns provideFundDetailsAdapter into a Factory<FundDetailsAdapter>.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.FundDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideFundDetailsAdapterFactory implements Factory<FundDetailsAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideFundDetailsAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public FundDetailsAdapter get() {
    // Invokes the provider on each request instead of caching; a null result fails at once with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFundDetailsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FundDetailsAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideFundDetailsAdapterFactory(module);
  }
}
