/*
 * Dagger members injector for TicketDetail. It keeps one Provider per injected field.
 * injectMembers asks each provider for a value and assigns it straight to the activity's
 * package-visible fields, apiService first and then adapter. The two static helpers each set a
 * single field from a given provider.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetail_MembersInjector implements MembersInjector<TicketDetail> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TicketDetailAdapter> adapterProvider;

  public TicketDetail_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<TicketDetailAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TicketDetail> create(
      Provider<ApiService> apiServiceProvider, Provider<TicketDetailAdapter> adapterProvider) {
    return new TicketDetail_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TicketDetail instance) {
    // A null instance fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      TicketDetail instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      TicketDetail instance, Provider<TicketDetailAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
