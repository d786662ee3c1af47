/*
 * Fills the apiService field of a FollowDetailSchemeFragment with a value taken from a Provider;
 * the fragment reaches this through the app component's inject(this) call in onActivityCreated.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDetailSchemeFragment_MembersInjector
    implements MembersInjector<FollowDetailSchemeFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public FollowDetailSchemeFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FollowDetailSchemeFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new FollowDetailSchemeFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FollowDetailSchemeFragment instance) {
    // A null fragment is rejected at once rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() is called on every injection, so the field gets whatever the provider
    // supplies at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form of the same write, for callers that hold only the provider, without the null
   * check.
   */
  public static void injectApiService(
      FollowDetailSchemeFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
