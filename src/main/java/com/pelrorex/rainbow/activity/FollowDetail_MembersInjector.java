/*
 * Fills FollowDetail's package-private apiService field from a Provider when injectMembers is
 * called. It rejects a null instance with a NullPointerException, and the static injectApiService
 * does the same assignment without that check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDetail_MembersInjector implements MembersInjector<FollowDetail> {
  private final Provider<ApiService> apiServiceProvider;

  public FollowDetail_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FollowDetail> create(Provider<ApiService> apiServiceProvider) {
      return new FollowDetail_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FollowDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(FollowDetail instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
