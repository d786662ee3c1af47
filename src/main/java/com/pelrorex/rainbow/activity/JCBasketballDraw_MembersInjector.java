/*
 * Dagger members injector for JCBasketballDraw. The Provider it keeps from construction is asked
 * for an ApiService on every injectMembers call. The result is written into the package-visible
 * apiService field that JCDraw declares with @Inject.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the ApiService field of a JCBasketballDraw from a Provider; each injection calls get() once.
 */
public final class JCBasketballDraw_MembersInjector implements MembersInjector<JCBasketballDraw> {
    /**
     * Held for the injector's whole life and read once per injection; it is never replaced.
     */
    private final Provider<ApiService> apiServiceProvider;

    public JCBasketballDraw_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Factory equal to the constructor that returns the MembersInjector interface type, so callers
     * need not name this class.
     */
    public static MembersInjector<JCBasketballDraw> create(Provider<ApiService> apiServiceProvider) {
        return new JCBasketballDraw_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(JCBasketballDraw instance) {
        // A null target is rejected here so the failure names the cause instead of surfacing later
        // as a bare field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * Static form that sets only apiService and skips the null check done in injectMembers.
     */
    public static void injectApiService(JCBasketballDraw instance, Provider<ApiService> apiServiceProvider) {
        // With a null instance this fails on the field write with a plain NullPointerException and
        // no message.
        instance.apiService = apiServiceProvider.get();
    }
}
