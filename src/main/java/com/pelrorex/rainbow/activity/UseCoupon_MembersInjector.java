/*
 * Dagger members injector for UseCoupon. It keeps one provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the activity's apiService and
 * adapter fields.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.CouponAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseCoupon_MembersInjector implements MembersInjector<UseCoupon> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CouponAdapter> adapterProvider;

  public UseCoupon_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<CouponAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<UseCoupon> create(
      Provider<ApiService> apiServiceProvider, Provider<CouponAdapter> adapterProvider) {
    return new UseCoupon_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(UseCoupon instance) {
    // A null target is rejected up front, so the failure names its cause instead of surfacing as a
    // bare field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
