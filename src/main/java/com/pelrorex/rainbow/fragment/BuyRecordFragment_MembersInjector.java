/*
 * Fills the adapter and apiService fields of a BuyRecordFragment from two Dagger providers, so
 * that a component can inject a fragment that already exists. A component gets an instance through
 * create. injectMembers then pulls one value from each provider per call. The static injectAdapter
 * and injectApiService methods set a single field each.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.BuyRecordAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyRecordFragment_MembersInjector implements MembersInjector<BuyRecordFragment> {
  private final Provider<BuyRecordAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BuyRecordFragment_MembersInjector(Provider<BuyRecordAdapter> adapterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BuyRecordFragment> create(
      Provider<BuyRecordAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new BuyRecordFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BuyRecordFragment instance) {
    // A null fragment is rejected up front with a message naming the cause, rather than failing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one adapter depends on
    // the provider's scope.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Sets only the adapter and, unlike injectMembers, does not check instance for null.
   */
  public static void injectAdapter(BuyRecordFragment instance,
      Provider<BuyRecordAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(BuyRecordFragment instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
