/*
 * Fills DrawNotice's two injected fields, adapter and apiService, from Providers. injectMembers
 * rejects a null instance and then sets both. The static helpers set one field each without the
 * null check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.DrawNoticeAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawNotice_MembersInjector implements MembersInjector<DrawNotice> {
  private final Provider<DrawNoticeAdapter> adapterProvider;
  private final Provider<ApiService> apiServiceProvider;

  public DrawNotice_MembersInjector(
      Provider<DrawNoticeAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<DrawNotice> create(
      Provider<DrawNoticeAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new DrawNotice_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(DrawNotice instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the provider's get() result at injection time; whether that is a new object
    // depends on the provider.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * No null check here, so a null instance fails with NullPointerException on the field write.
   */
  public static void injectAdapter(
      DrawNotice instance, Provider<DrawNoticeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      DrawNotice instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
