/*
 * Sets the apiService field of an FDPersonPageFragment from a Dagger provider. This happens either
 * through injectMembers on an instance made by create, or through the static injectApiService.
 * injectMembers rejects a null fragment, and the static method does not check.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FDPersonPageFragment_MembersInjector implements MembersInjector<FDPersonPageFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public FDPersonPageFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FDPersonPageFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new FDPersonPageFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(FDPersonPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so its scope decides whether fragments share one
    // ApiService.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(FDPersonPageFragment instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
