/*
 * Fills YJReportFormFragment's two @Inject fields from the Providers given at construction.
 * injectMembers sets adapter and then apiService, taking one get() from each, and the static
 * helpers set a single field the same way. A null fragment throws NullPointerException before any
 * field is set.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YJReportFormFragment_MembersInjector implements MembersInjector<YJReportFormFragment> {
	private final Provider<YJReportFormAdapter> adapterProvider;
	private final Provider<ApiService> apiServiceProvider;
  
  public YJReportFormFragment_MembersInjector(
	  Provider<YJReportFormAdapter> adapterProvider, 
	  Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<YJReportFormFragment> create(
      Provider<YJReportFormAdapter> adapterProvider, 
      Provider<ApiService> apiServiceProvider) {
    return new YJReportFormFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(YJReportFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so this assignment works only because this class shares the
    // fragment's package.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
  
  public static void injectAdapter(YJReportFormFragment instance, Provider<YJReportFormAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
  
  public static void injectApiService(YJReportFormFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
