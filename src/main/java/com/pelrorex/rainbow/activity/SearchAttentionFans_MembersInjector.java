/*
 * Fills the two @Inject fields of SearchAttentionFans from Dagger providers. injectMembers throws
 * a NullPointerException for a null activity, otherwise sets apiService and then adapter, each
 * from its own provider.get() call. The static helpers each set a single field and can be called
 * alone. Direct assignment works because those fields are package-private and this class is in the
 * same package.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAttentionFans_MembersInjector implements MembersInjector<SearchAttentionFans> {

    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AttentionFansAdapter> adapterProvider;

    public SearchAttentionFans_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AttentionFansAdapter> adapterProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SearchAttentionFans> create(Provider<ApiService> apiServiceProvider, Provider<AttentionFansAdapter> adapterProvider) {
        return new SearchAttentionFans_MembersInjector(apiServiceProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SearchAttentionFans instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            injectApiService(instance, apiServiceProvider);
            injectAdapter(instance, adapterProvider);
        }
    }

    public static void injectApiService(SearchAttentionFans instance, Provider<ApiService> apiServiceProvider) {
        // The provider's result is stored as returned; whether it is a shared instance depends on
        // how that provider is scoped.
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectAdapter(SearchAttentionFans instance, Provider<AttentionFansAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
