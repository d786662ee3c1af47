/*
 * Dagger members injector for MyFollowFragment. injectMembers rejects a null fragment, then sets
 * adapter and then apiService from the two providers. The static helpers each set one field
 * without the null check.
 */
package com.pelrorex.rainbow.fragment;

import com.pelrorex.rainbow.adapter.MyFollowAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyFollowFragment's injected fields from the two providers.
 */
public final class MyFollowFragment_MembersInjector implements MembersInjector<MyFollowFragment> {
  /**
   * The constructor and create() take the adapter provider first, the reverse of FollowFragment's
   * injector, so callers must pass arguments in this order.
   */
  private final Provider<MyFollowAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MyFollowFragment_MembersInjector(Provider<MyFollowAdapter> adapterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<MyFollowFragment> create(
      Provider<MyFollowAdapter> adapterProvider, Provider<ApiService> apiServiceProvider) {
    return new MyFollowFragment_MembersInjector(adapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(MyFollowFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and the fragment keeps whatever instance it
    // returns.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(MyFollowFragment instance,
      Provider<MyFollowAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(MyFollowFragment instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
