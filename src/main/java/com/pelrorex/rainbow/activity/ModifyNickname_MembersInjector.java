/*
 * Dagger members injector that gives a ModifyNickname activity its ApiService, taking a get() from
 * the stored provider on every injection.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets apiService on a ModifyNickname instance from the supplied provider.
 */
public final class ModifyNickname_MembersInjector implements MembersInjector<ModifyNickname> {
  private final Provider<ApiService> apiServiceProvider;

  public ModifyNickname_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Only wraps the provider; nothing is requested until an injection runs.
   */
  public static MembersInjector<ModifyNickname> create(Provider<ApiService> apiServiceProvider) {
    return new ModifyNickname_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ModifyNickname instance) {
    // A null target is rejected at once instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this ApiService is shared or new is decided by the provider.
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static form for setting the single field directly; it does not check for null.
   */
  public static void injectApiService(
      ModifyNickname instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
