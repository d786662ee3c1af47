/*
 * Dagger members injector for TGExhibitionFragment. injectMembers rejects a null fragment and sets
 * apiService from one provider get() call; injectApiService does the same write without the null
 * check. The fragment's request code needs this field, so it must be filled before getTGExhibition
 * runs.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TGExhibitionFragment_MembersInjector implements MembersInjector<TGExhibitionFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public TGExhibitionFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TGExhibitionFragment> create(Provider<ApiService> apiServiceProvider) {
    return new TGExhibitionFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TGExhibitionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(TGExhibitionFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
