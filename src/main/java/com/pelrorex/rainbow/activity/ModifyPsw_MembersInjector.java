/*
 * Sets ModifyPsw's apiService field from a Provider, either through injectMembers on the provider
 * the injector holds or through the static injectApiService with a provider passed in.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPsw_MembersInjector implements MembersInjector<ModifyPsw> {

    private final Provider<ApiService> apiServiceProvider;

    public ModifyPsw_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ModifyPsw> create(Provider<ApiService> apiServiceProvider) {
        return new ModifyPsw_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ModifyPsw instance) {
        // A null target is rejected up front with a clear message rather than failing at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * Static form for callers that have a provider but no injector instance.
     */
    public static void injectApiService(ModifyPsw instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
