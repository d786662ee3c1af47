/*
 * Fills SendCode's injected apiService from a Provider. The constructor or create captures the
 * provider, and injectMembers asks it for a value each time it injects an instance.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCode_MembersInjector implements MembersInjector<SendCode> {
  private final Provider<ApiService> apiServiceProvider;

  public SendCode_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SendCode> create(Provider<ApiService> apiServiceProvider) {
      return new SendCode_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SendCode instance) {
    // A null instance fails at once with NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form for a caller that already holds a provider; it skips the null check.
   */
  public static void injectApiService(SendCode instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
