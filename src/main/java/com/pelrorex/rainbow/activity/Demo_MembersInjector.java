/*
 * Sets the apiService field of a Demo from a Dagger provider. This happens either through
 * injectMembers, which rejects a null instance, or through the static injectApiService, which sets
 * that one field.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Demo_MembersInjector implements MembersInjector<Demo> {
  private final Provider<ApiService> apiServiceProvider;

  public Demo_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Demo> create(Provider<ApiService> apiServiceProvider) {
    return new Demo_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Demo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeated injection can yield a different object unless
    // the provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(Demo instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
