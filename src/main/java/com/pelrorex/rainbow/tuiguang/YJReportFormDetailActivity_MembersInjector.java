/*
 * Fills YJReportFormDetailActivity's two @Inject fields from the Providers given at construction.
 * injectMembers sets apiService first and then adapter, taking one get() from each, and the static
 * helpers set a single field the same way. A null target throws NullPointerException before any
 * field is touched.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YJReportFormDetailActivity_MembersInjector implements MembersInjector<YJReportFormDetailActivity> {
	private final Provider<ApiService> apiServiceProvider;
	private final Provider<YJReportFormDetailAdapter> adapterProvider;
  
  public YJReportFormDetailActivity_MembersInjector(
	  Provider<ApiService> apiServiceProvider, 
	  Provider<YJReportFormDetailAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<YJReportFormDetailActivity> create(
      Provider<ApiService> apiServiceProvider, 
      Provider<YJReportFormDetailAdapter> adapterProvider) {
    return new YJReportFormDetailActivity_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(YJReportFormDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new object depends on the Provider's
    // scope.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }
  
  public static void injectApiService(YJReportFormDetailActivity instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
  
  public static void injectAdapter(YJReportFormDetailActivity instance, Provider<YJReportFormDetailAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
