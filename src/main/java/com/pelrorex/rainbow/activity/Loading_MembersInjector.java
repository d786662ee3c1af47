/*
 * Sets Loading's injected apiService field from a Provider, calling get on every injection instead
 * of keeping a value.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Loading_MembersInjector implements MembersInjector<Loading> {
  private final Provider<ApiService> apiServiceProvider;

  public Loading_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Loading> create(Provider<ApiService> apiServiceProvider) {
    return new Loading_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Loading instance) {
    // A null target is rejected with a NullPointerException before any field is touched; the
    // static injectApiService below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(Loading instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
