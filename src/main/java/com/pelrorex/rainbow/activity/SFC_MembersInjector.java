/*
 * Fills SFC's apiService and adapter fields from two Providers. injectMembers throws
 * NullPointerException for a null instance, then sets apiService before adapter, taking a fresh
 * get() from each provider on every call. The two static helpers each set one field without the
 * null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.SFCAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFC_MembersInjector implements MembersInjector<SFC> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SFCAdapter> adapterProvider;

  /**
   * Both providers are only stored here; they are asked for values when injection runs.
   */
  public SFC_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SFCAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SFC> create(Provider<ApiService> apiServiceProvider,
      Provider<SFCAdapter> adapterProvider) {
    return new SFC_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SFC instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(SFC instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(SFC instance, Provider<SFCAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
