/*
 * Sets the apiService field of a ShareInvite instance from a Provider<ApiService>. injectMembers
 * throws NullPointerException for a null instance; the static injectApiService sets the field with
 * no null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInvite_MembersInjector implements MembersInjector<ShareInvite> {
  private final Provider<ApiService> apiServiceProvider;

  public ShareInvite_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ShareInvite> create(Provider<ApiService> apiServiceProvider) {
    return new ShareInvite_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ShareInvite instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so sharing of the ApiService depends on the provider's
    // scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(ShareInvite instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
