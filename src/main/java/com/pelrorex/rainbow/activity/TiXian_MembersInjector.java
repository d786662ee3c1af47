/*
 * Supplies TiXian's apiService from a Provider. injectMembers rejects a null activity with
 * NullPointerException and then calls provider.get once for the field. The static injectApiService
 * makes the same assignment for a given instance without the null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiXian_MembersInjector implements MembersInjector<TiXian> {
  private final Provider<ApiService> apiServiceProvider;

  public TiXian_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static MembersInjector<TiXian> create(Provider<ApiService> apiServiceProvider) {
    return new TiXian_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TiXian instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      TiXian instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
