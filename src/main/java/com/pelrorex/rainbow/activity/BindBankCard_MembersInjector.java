/*
 * Sets the apiService field of a BindBankCard instance from a Dagger Provider kept since
 * construction or create. injectMembers rejects a null instance before asking the provider. The
 * static injectApiService writes the field without that check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBankCard_MembersInjector implements MembersInjector<BindBankCard> {
    private final Provider<ApiService> apiServiceProvider;

    public BindBankCard_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<BindBankCard> create(Provider<ApiService> apiServiceProvider) {
        return new BindBankCard_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(BindBankCard instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on every injection, so the provider's scope decides whether screens share one
        // ApiService.
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectApiService(BindBankCard instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
