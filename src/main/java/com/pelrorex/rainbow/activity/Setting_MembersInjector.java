/*
 * Sets the apiService field of a Setting instance from a Provider<ApiService>. injectMembers
 * rejects a null instance with a NullPointerException, while the static injectApiService does no
 * such check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Setting_MembersInjector implements MembersInjector<Setting> {
  private final Provider<ApiService> apiServiceProvider;

  public Setting_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Setting> create(Provider<ApiService> apiServiceProvider) {
    return new Setting_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Setting instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on that provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(Setting instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
