/*
 * Dagger members injector that fills JCBasketball's apiService field from the Provider given at
 * construction, asking it once for each injectMembers call.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the ApiService field of a JCBasketball from a Provider; each injection calls get() once.
 */
public final class JCBasketball_MembersInjector implements MembersInjector<JCBasketball> {
    private final Provider<ApiService> apiServiceProvider;

    public JCBasketball_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<JCBasketball> create(Provider<ApiService> apiServiceProvider) {
        return new JCBasketball_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(JCBasketball instance) {
        // A null target is refused with a named message rather than failing on the field write
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * Static variant that sets only apiService and does no null check, so a null instance fails on
     * the assignment.
     */
    public static void injectApiService(JCBasketball instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
