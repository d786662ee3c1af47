/*
 * Sets the apiService field of a Sign instance from a Provider<ApiService>. injectMembers throws
 * NullPointerException for a null instance, while the static injectApiService assigns the field
 * with no null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sign_MembersInjector implements MembersInjector<Sign> {
  private final Provider<ApiService> apiServiceProvider;

  public Sign_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Sign> create(Provider<ApiService> apiServiceProvider) {
    return new Sign_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Sign instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider.get() on each call, so whether instances are shared depends on the
    // provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(Sign instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
