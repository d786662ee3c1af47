/*
 * Fills the apiService field of a WorldCup instance from a Provider. injectMembers rejects null
 * with a NullPointerException, while the static injectApiService does the same assignment without
 * that check. Each injection calls get() again, so whether instances share one ApiService depends
 * on the provider.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldCup_MembersInjector implements MembersInjector<WorldCup> {
  private final Provider<ApiService> apiServiceProvider;

  public WorldCup_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WorldCup> create(Provider<ApiService> apiServiceProvider) {
    return new WorldCup_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WorldCup instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      WorldCup instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
