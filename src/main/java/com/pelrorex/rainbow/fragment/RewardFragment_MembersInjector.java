/*
 * Sets RewardFragment's adapter and apiService fields from two providers. injectMembers takes a
 * value from each provider on every call and rejects a null fragment with NullPointerException;
 * the two static inject methods each set one field, without that null check.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.RewardAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardFragment_MembersInjector implements MembersInjector<RewardFragment> {
  private final Provider<RewardAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RewardFragment_MembersInjector(
      Provider<RewardAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until a field is injected.
   */
  public static MembersInjector<RewardFragment> create(
      Provider<RewardAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new RewardFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(RewardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      RewardFragment instance, Provider<RewardAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      RewardFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
