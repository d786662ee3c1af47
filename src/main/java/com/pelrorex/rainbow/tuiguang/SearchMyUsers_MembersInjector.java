/*
 * Dagger members injector that fills the apiService and adapter fields of a SearchMyUsers instance
 * from two providers. injectMembers rejects a null instance, then calls get() once on each
 * provider, so whether a new object or a shared one arrives depends on how each provider is
 * scoped. The two static methods each perform one of those field writes alone, without the null
 * check.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMyUsers_MembersInjector implements MembersInjector<SearchMyUsers> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MyUsersAdapter> adapterProvider;

  public SearchMyUsers_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<MyUsersAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchMyUsers> create(Provider<ApiService> apiServiceProvider, Provider<MyUsersAdapter> adapterProvider) {
    return new SearchMyUsers_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SearchMyUsers instance) {
    // Failing here gives a clear message instead of a bare field-write exception on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(SearchMyUsers instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(SearchMyUsers instance, Provider<MyUsersAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
