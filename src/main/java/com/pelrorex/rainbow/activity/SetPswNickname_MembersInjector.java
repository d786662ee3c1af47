/*
 * Supplies SetPswNickname's apiService from a Provider. The provider is captured once and queried
 * on each injectMembers call, so each injected screen gets whatever the provider returns at that
 * moment.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPswNickname_MembersInjector implements MembersInjector<SetPswNickname> {
  private final Provider<ApiService> apiServiceProvider;

  public SetPswNickname_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SetPswNickname> create(Provider<ApiService> apiServiceProvider) {
      return new SetPswNickname_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SetPswNickname instance) {
    // A null instance is rejected up front with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static variant that writes the field directly, without the null check.
   */
  public static void injectApiService(SetPswNickname instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
