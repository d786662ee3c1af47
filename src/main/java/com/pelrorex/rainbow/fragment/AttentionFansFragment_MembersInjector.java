/*
 * Fills the two injected fields of AttentionFansFragment from Dagger providers, either together
 * through injectMembers or one at a time through the static helpers. Every assignment takes a new
 * get() from its provider, so whether instances are shared depends on how the providers were
 * bound.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFansFragment_MembersInjector implements MembersInjector<AttentionFansFragment> {
  private final Provider<AttentionFansAdapter> adapterProvider;
  private final Provider<ApiService> apiServiceProvider;

  public AttentionFansFragment_MembersInjector(Provider<AttentionFansAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {  
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AttentionFansFragment> create(Provider<AttentionFansAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {  
      return new AttentionFansFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AttentionFansFragment instance) {  
    // A null instance is rejected up front with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check instance, so a null instance throws a
   * NullPointerException on assignment.
   */
  public static void injectAdapter(AttentionFansFragment instance, Provider<AttentionFansAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(AttentionFansFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
