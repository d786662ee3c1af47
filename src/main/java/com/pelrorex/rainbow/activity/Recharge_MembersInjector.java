/*
 * Dagger's member injector for Recharge: injectMembers fills both injected fields from their
 * providers, and the static methods each fill one field. Whether a get call returns a new or
 * shared instance depends on how the providers are bound.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.RechargeAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Recharge_MembersInjector implements MembersInjector<Recharge> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<RechargeAdapter> adapterProvider;

  public Recharge_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<RechargeAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<Recharge> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RechargeAdapter> adapterProvider) {
    return new Recharge_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(Recharge instance) {
    // Rejecting null gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which lets this class in the same package assign them
    // directly.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      Recharge instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      Recharge instance, Provider<RechargeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
