/*
 * Fills the injected apiService field of FDPersonPage from a Provider. The instance method
 * injectMembers rejects a null target, while the static injectApiService writes the field
 * directly.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FDPersonPage_MembersInjector implements MembersInjector<FDPersonPage> {

    private final Provider<ApiService> apiServiceProvider;

    public FDPersonPage_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<FDPersonPage> create(Provider<ApiService> apiServiceProvider) {
        return new FDPersonPage_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(FDPersonPage instance) {
        // A null instance fails with a NullPointerException that has an explicit message, before
        // the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = this.apiServiceProvider.get();
        }
    }

    public static void injectApiService(FDPersonPage instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
