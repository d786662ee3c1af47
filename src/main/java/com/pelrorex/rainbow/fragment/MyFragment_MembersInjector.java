/*
 * Implements Dagger's MembersInjector for MyFragment by setting its apiService field from a
 * Provider. This works because the class shares MyFragment's package and the field is not private.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public MyFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<ApiService> apiServiceProvider) {
      return new MyFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null instance fails fast with a NullPointerException and a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * A static variant that assigns the field directly from the provider, without the null check.
   */
  public static void injectApiService(MyFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
