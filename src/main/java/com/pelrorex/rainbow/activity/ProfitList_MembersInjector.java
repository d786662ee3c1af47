/*
 * Fills the two injected fields of a ProfitList, the API service and the list adapter, from
 * providers held since construction. injectMembers takes a value from each provider on every call
 * and throws on a null instance. The static helpers each set one field from a given provider
 * without that null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.ProfitListAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfitList_MembersInjector implements MembersInjector<ProfitList> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ProfitListAdapter> adapterProvider;

  public ProfitList_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<ProfitListAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProfitList> create(
      Provider<ApiService> apiServiceProvider, Provider<ProfitListAdapter> adapterProvider) {
    return new ProfitList_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProfitList instance) {
    // Checked first, so a null target fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(ProfitList instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(ProfitList instance, Provider<ProfitListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
