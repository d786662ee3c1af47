/*
 * Sets the apiService field of an AttentionFansAdapter from a Provider, taking a fresh get() for
 * each injection. injectMembers throws NullPointerException for a null instance, while the static
 * injectApiService assigns without that check. create simply wraps the provider in a new injector.
 */
package com.pelrorex.rainbow.adapter;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFansAdapter_MembersInjector implements MembersInjector<AttentionFansAdapter> {
  private final Provider<ApiService> apiServiceProvider;

  public AttentionFansAdapter_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AttentionFansAdapter> create(Provider<ApiService> apiServiceProvider) {
    return new AttentionFansAdapter_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AttentionFansAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one ApiService depends on the provider's own scoping,
    // since get() runs each time.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      AttentionFansAdapter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
