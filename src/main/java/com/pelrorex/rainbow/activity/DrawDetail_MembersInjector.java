/*
 * Puts an ApiService from its Dagger provider into DrawDetail's apiService field. injectMembers
 * does this after a null check, while the static injectApiService does it without one.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawDetail_MembersInjector implements MembersInjector<DrawDetail> {
  private final Provider<ApiService> apiServiceProvider;

  public DrawDetail_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DrawDetail> create(Provider<ApiService> apiServiceProvider) {
    return new DrawDetail_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DrawDetail instance) {
    // The null check gives a clear message instead of a bare failure on the assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Sets only this one field; a null instance fails on the assignment because there is no check
   * here.
   */
  public static void injectApiService(
      DrawDetail instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
