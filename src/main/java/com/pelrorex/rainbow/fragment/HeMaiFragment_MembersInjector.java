/*
 * Fills HeMaiFragment's two @Inject fields, apiService and adapter, from the providers given at
 * construction.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.HeMaiAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeMaiFragment_MembersInjector implements MembersInjector<HeMaiFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HeMaiAdapter> adapterProvider;

  public HeMaiFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<HeMaiAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HeMaiFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<HeMaiAdapter> adapterProvider) {
    return new HeMaiFragment_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HeMaiFragment instance) {
    // A null target fails at once with NullPointerException instead of leaving the fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call; their scoping decides whether the instances are
    // shared.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * These static helpers each set one field from a provider, with no null check on instance.
   */
  public static void injectApiService(
      HeMaiFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(HeMaiFragment instance, Provider<HeMaiAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
