/*
 * Fills HeMaiDetail's three @Inject fields from Dagger providers. injectMembers rejects a null
 * instance with NullPointerException, then takes one value from each provider in turn: API
 * service, number-list adapter, join adapter. The static inject methods each set a single field
 * the same way. Whether get() returns a new or a shared object depends on each provider's binding.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.HMHaoMaAdapter;
import com.pelrorex.rainbow.adapter.HMJoinAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeMaiDetail_MembersInjector implements MembersInjector<HeMaiDetail> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HMHaoMaAdapter> haoMaAdapterProvider;

  private final Provider<HMJoinAdapter> joinAdapterProvider;

  public HeMaiDetail_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<HMHaoMaAdapter> haoMaAdapterProvider, Provider<HMJoinAdapter> joinAdapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.haoMaAdapterProvider = haoMaAdapterProvider;
    this.joinAdapterProvider = joinAdapterProvider;
  }

  /**
   * Factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<HeMaiDetail> create(Provider<ApiService> apiServiceProvider,
      Provider<HMHaoMaAdapter> haoMaAdapterProvider, Provider<HMJoinAdapter> joinAdapterProvider) {
    return new HeMaiDetail_MembersInjector(apiServiceProvider, haoMaAdapterProvider, joinAdapterProvider);
  }

  @Override
  public void injectMembers(HeMaiDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.haoMaAdapter = haoMaAdapterProvider.get();
    instance.joinAdapter = joinAdapterProvider.get();
  }

  /**
   * Calls get() once and assigns the result, with no null check on instance.
   */
  public static void injectApiService(HeMaiDetail instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectHaoMaAdapter(HeMaiDetail instance,
      Provider<HMHaoMaAdapter> haoMaAdapterProvider) {
    instance.haoMaAdapter = haoMaAdapterProvider.get();
  }

  public static void injectJoinAdapter(HeMaiDetail instance,
      Provider<HMJoinAdapter> joinAdapterProvider) {
    instance.joinAdapter = joinAdapterProvider.get();
  }
}
