/*
 * Fills the apiService field of BindPhone from a Dagger Provider, calling get once per injection
 * through either injectMembers or the static injectApiService.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhone_MembersInjector implements MembersInjector<BindPhone> {
  private final Provider<ApiService> apiServiceProvider;

  public BindPhone_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BindPhone> create(Provider<ApiService> apiServiceProvider) {
      return new BindPhone_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(BindPhone instance) {
    // Injecting into null fails at once with a NullPointerException. The static injectApiService
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(BindPhone instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
