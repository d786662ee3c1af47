/*
 * Fills TouZhuEnsure's two injected fields, touZhuAdapter and apiService, from the providers given
 * to the constructor or to create. injectMembers throws NullPointerException for a null instance
 * and calls each provider's get once per injection. The static methods set one field each, without
 * the null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.TouZhuEnsureAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TouZhuEnsure_MembersInjector implements MembersInjector<TouZhuEnsure> {
  private final Provider<TouZhuEnsureAdapter> touZhuAdapterProvider;
  private final Provider<ApiService> apiServiceProvider;

  public TouZhuEnsure_MembersInjector(Provider<TouZhuEnsureAdapter> touZhuAdapterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.touZhuAdapterProvider = touZhuAdapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TouZhuEnsure> create(
      Provider<TouZhuEnsureAdapter> touZhuAdapterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new TouZhuEnsure_MembersInjector(touZhuAdapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(TouZhuEnsure instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from get(); whether it is a new object depends on how the
    // provider is scoped.
    instance.touZhuAdapter = touZhuAdapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectTouZhuAdapter(
      TouZhuEnsure instance, Provider<TouZhuEnsureAdapter> touZhuAdapterProvider) {
    instance.touZhuAdapter = touZhuAdapterProvider.get();
  }

  public static void injectApiService(
      TouZhuEnsure instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
