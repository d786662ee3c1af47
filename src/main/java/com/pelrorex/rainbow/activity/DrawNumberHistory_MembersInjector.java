/*
 * Sets DrawNumberHistory's injected apiService and adapter from Providers. injectMembers rejects a
 * null instance and then fills both fields. The static helpers each fill one field without that
 * check, and create is a static factory for the constructor.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.DrawNumHistroryAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawNumberHistory_MembersInjector implements MembersInjector<DrawNumberHistory> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<DrawNumHistroryAdapter> adapterProvider;

  public DrawNumberHistory_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<DrawNumHistroryAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DrawNumberHistory> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DrawNumHistroryAdapter> adapterProvider) {
    return new DrawNumberHistory_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DrawNumberHistory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled when initData calls inject, which is before initView uses them.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      DrawNumberHistory instance, Provider<ApiService> apiServiceProvider) {
    // No null check, so a null instance fails with NullPointerException on the field write.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      DrawNumberHistory instance, Provider<DrawNumHistroryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
