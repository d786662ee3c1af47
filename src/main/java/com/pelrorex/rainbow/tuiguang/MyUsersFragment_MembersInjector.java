/*
 * Dagger member injector for MyUsersFragment. injectMembers fills the adapter and apiService
 * fields from the two providers passed to the constructor, and rejects a null target with
 * NullPointerException. Each static inject method sets one field from a provider, without that
 * null check. Every call asks its provider anew, so whether instances are shared depends on the
 * providers themselves.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyUsersFragment_MembersInjector implements MembersInjector<MyUsersFragment> {
  private final Provider<MyUsersAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyUsersFragment_MembersInjector(
      Provider<MyUsersAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyUsersFragment> create(
      Provider<MyUsersAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new MyUsersFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(MyUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      MyUsersFragment instance, Provider<MyUsersAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      MyUsersFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
