/*
 * Fills Reward's apiService field from a Provider.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Reward_MembersInjector implements MembersInjector<Reward> {
  private final Provider<ApiService> apiServiceProvider;

  public Reward_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<Reward> create(Provider<ApiService> apiServiceProvider) {
    return new Reward_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(Reward instance) {
    // Rejects null explicitly before fetching from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Same assignment without the null check. Each call asks the provider again, so what is stored
   * depends on that provider.
   */
  public static void injectApiService(Reward instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
