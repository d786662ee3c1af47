/*
 * Supplies MyUsersAdapter's apiService from a Provider. It does so either through injectMembers,
 * which rejects a null instance, or through the static injectApiService, which skips that check.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyUsersAdapter_MembersInjector implements MembersInjector<MyUsersAdapter> {
  private final Provider<ApiService> apiServiceProvider;

  public MyUsersAdapter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyUsersAdapter> create(Provider<ApiService> apiServiceProvider) {
    return new MyUsersAdapter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyUsersAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection; whether this returns a shared instance depends on how
    // the provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(MyUsersAdapter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
