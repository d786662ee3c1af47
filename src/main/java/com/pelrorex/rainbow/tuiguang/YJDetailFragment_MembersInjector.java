/*
 * Fills YJDetailFragment's two @Inject fields from Dagger providers. injectMembers rejects a null
 * instance, then takes one value from each provider. The two static helpers each set a single
 * field and do no null check. Whether get returns a new object or a shared one depends on how each
 * provider is bound.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YJDetailFragment_MembersInjector implements MembersInjector<YJDetailFragment> {
  private final Provider<YJDetailAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public YJDetailFragment_MembersInjector(
      Provider<YJDetailAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<YJDetailFragment> create(
      Provider<YJDetailAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new YJDetailFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(YJDetailFragment instance) {
    // The fragment calls this through the app component in onActivityCreated, so a null here would
    // mean a bad caller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(YJDetailFragment instance, Provider<YJDetailAdapter> adapter) {
    instance.adapter = adapter.get();
  }

  public static void injectApiService(YJDetailFragment instance, Provider<ApiService> apiService) {
    instance.apiService = apiService.get();
  }
}
