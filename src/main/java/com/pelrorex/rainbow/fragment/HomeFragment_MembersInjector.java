/*
 * Fills HomeFragment's two @Inject fields, apiService and adapter, from the providers given at
 * construction.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.HomeLotteryAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomeLotteryAdapter> adapterProvider;

  public HomeFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<HomeLotteryAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<HomeLotteryAdapter> adapterProvider) {
    return new HomeFragment_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null target fails at once with NullPointerException rather than leaving the fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so their scoping decides whether instances are
    // shared.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * These static helpers each set one field from a provider, without the null check that
   * injectMembers performs.
   */
  public static void injectApiService(
      HomeFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      HomeFragment instance, Provider<HomeLotteryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
