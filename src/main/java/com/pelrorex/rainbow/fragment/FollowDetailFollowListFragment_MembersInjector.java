/*
 * Fills the apiService field of a FollowDetailFollowListFragment with a value taken from a
 * Provider; the fragment reaches this through the app component's inject(this) call in
 * onActivityCreated.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDetailFollowListFragment_MembersInjector
    implements MembersInjector<FollowDetailFollowListFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public FollowDetailFollowListFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FollowDetailFollowListFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new FollowDetailFollowListFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FollowDetailFollowListFragment instance) {
    // A null fragment is rejected at once rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() is called on every injection, so each injected fragment receives whatever the
    // provider hands out at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form of the same field write, for callers that hold only the provider, without the null
   * check.
   */
  public static void injectApiService(
      FollowDetailFollowListFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
