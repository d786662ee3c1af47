/*
 * Fills the @Inject fields of SearchFollow through Dagger providers. injectMembers throws a
 * NullPointerException when given null, otherwise sets apiService first and adapter second,
 * calling each provider's get once per injection. The static helpers each assign one
 * package-private field and can be used on their own.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.FollowAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFollow_MembersInjector implements MembersInjector<SearchFollow> {

    private final Provider<ApiService> apiServiceProvider;
    private final Provider<FollowAdapter> adapterProvider;

    public SearchFollow_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<FollowAdapter> adapterProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchFollow> create(Provider<ApiService> apiServiceProvider, Provider<FollowAdapter> adapterProvider) {
        return new SearchFollow_MembersInjector(apiServiceProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchFollow instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            injectApiService(instance, apiServiceProvider);
            injectAdapter(instance, adapterProvider);
        }
    }

    public static void injectApiService(SearchFollow instance, Provider<ApiService> apiServiceProvider) {
        // The value from get is stored unchanged; whether it is shared depends on the provider's
        // scoping.
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectAdapter(SearchFollow instance, Provider<FollowAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
