/*
 * Sets Login's injected apiService field from a Provider, calling get on each injection.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<ApiService> apiServiceProvider;

  public Login_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Login> create(Provider<ApiService> apiServiceProvider) {
    return new Login_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Login instance) {
    // A null target fails fast with a NullPointerException; injectApiService below skips this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(Login instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
