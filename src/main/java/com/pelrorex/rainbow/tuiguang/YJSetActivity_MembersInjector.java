/*
 * Dagger members injector for YJSetActivity. injectMembers rejects a null activity, then sets
 * apiService and adapter from the providers held since construction. The static helpers each set
 * one field without that check.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills YJSetActivity's apiService and adapter fields from the given providers.
 */
public final class YJSetActivity_MembersInjector implements MembersInjector<YJSetActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<YJSetAdapter> adapterProvider;

  public YJSetActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<YJSetAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<YJSetActivity> create(Provider<ApiService> apiServiceProvider, Provider<YJSetAdapter> adapterProvider) {
    return new YJSetActivity_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(YJSetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes fresh values from the providers. How many adapter instances exist
    // depends on the provider, not on this class.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(YJSetActivity instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(YJSetActivity instance, Provider<YJSetAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
