/*
 * Sets the apiService field of a PrizeYouHua from a Provider, either through an instance made by
 * create or through the static injectApiService helper.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrizeYouHua_MembersInjector implements MembersInjector<PrizeYouHua> {
  private final Provider<ApiService> apiServiceProvider;

  public PrizeYouHua_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PrizeYouHua> create(Provider<ApiService> apiServiceProvider) {
    return new PrizeYouHua_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(PrizeYouHua instance) {
    // A null target fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether instances share one service depends on
    // how that provider is set up.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(PrizeYouHua instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
