/*
 * Wraps provideCouponAdapter as a Dagger Factory for CouponAdapter.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.CouponAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideCouponAdapterFactory implements Factory<CouponAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideCouponAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public CouponAdapter get() {
    // Every get() asks the module again, so repeated calls give distinct adapters; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCouponAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideCouponAdapterFactory(module);
  }
}
