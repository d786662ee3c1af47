/*
 * Supplies the apiService field of BindIdentify from a Dagger Provider. Both injectMembers and the
 * static injectApiService call get on the provider once per injection.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindIdentify_MembersInjector implements MembersInjector<BindIdentify> {
  private final Provider<ApiService> apiServiceProvider;

  public BindIdentify_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BindIdentify> create(Provider<ApiService> apiServiceProvider) {
      return new BindIdentify_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(BindIdentify instance) {
    // Null instances are rejected here with a NullPointerException. The static injectApiService
    // performs no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(BindIdentify instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
