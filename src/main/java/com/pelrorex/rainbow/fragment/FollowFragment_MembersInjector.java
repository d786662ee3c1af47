/*
 * Dagger members injector for FollowFragment. injectMembers takes one ApiService and one
 * FollowAdapter from the providers it holds and writes them straight into the fragment's fields.
 * The static helpers do the same for a single field each.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.FollowAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FollowFragment's apiService and adapter from providers; neither is used during injection.
 */
public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  /**
   * The providers are stored but not called until injection runs. Each injection then asks both
   * providers for a value again.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FollowAdapter> adapterProvider;

  public FollowFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<FollowAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FollowFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<FollowAdapter> adapterProvider) {
    return new FollowFragment_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // apiService is set before adapter. Both are plain field writes, so these fields must be
    // visible from this package in FollowFragment.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Per-field setters for injecting one dependency on its own.
   */
  public static void injectApiService(
      FollowFragment instance, Provider<ApiService> apiServiceProvider) {
    // Unlike injectMembers, this does no null check. With a null instance the provider is still
    // queried, and the NullPointerException comes only at the field write.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(FollowFragment instance, Provider<FollowAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
