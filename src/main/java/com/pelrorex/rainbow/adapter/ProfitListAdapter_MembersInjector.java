/*
 * Writes an ApiService from a Dagger provider into a ProfitListAdapter's apiService field.
 * injectMembers rejects a null instance before it assigns, and the static injectApiService does
 * the same single assignment for callers that hold only a provider.
 */
package com.pelrorex.rainbow.adapter;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProfitListAdapter.apiService from the provider. Each injection calls get() once.
 */
public final class ProfitListAdapter_MembersInjector implements MembersInjector<ProfitListAdapter> {
  private final Provider<ApiService> apiServiceProvider;

  public ProfitListAdapter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProfitListAdapter> create(Provider<ApiService> apiServiceProvider) {
    return new ProfitListAdapter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ProfitListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * This static form has no null check, so a null instance fails on the field write with a plain
   * NullPointerException instead of the message above.
   */
  public static void injectApiService(
      ProfitListAdapter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
