/*
 * Fills FundDetailsFragment's two @Inject fields, adapter and apiService, from the providers given
 * at construction.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.FundDetailsAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundDetailsFragment_MembersInjector implements MembersInjector<FundDetailsFragment> {
  private final Provider<FundDetailsAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FundDetailsFragment_MembersInjector(
      Provider<FundDetailsAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<FundDetailsFragment> create(
      Provider<FundDetailsAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new FundDetailsFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(FundDetailsFragment instance) {
    // A null target fails at once with NullPointerException rather than leaving the fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so whether the fragment gets a shared or a new
    // instance depends on how those providers are scoped.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * These static helpers each set one field from a provider, without the null check that
   * injectMembers performs.
   */
  public static void injectAdapter(
      FundDetailsFragment instance, Provider<FundDetailsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      FundDetailsFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
