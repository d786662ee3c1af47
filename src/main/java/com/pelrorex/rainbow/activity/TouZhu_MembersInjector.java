/*
 * Sets TouZhu's apiService field from a provider. injectMembers throws NullPointerException for a
 * null instance and otherwise calls get once. The static injectApiService does the same without
 * the null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouZhu_MembersInjector implements MembersInjector<TouZhu> {
  private final Provider<ApiService> apiServiceProvider;

  public TouZhu_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TouZhu> create(Provider<ApiService> apiServiceProvider) {
    return new TouZhu_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TouZhu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(TouZhu instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
