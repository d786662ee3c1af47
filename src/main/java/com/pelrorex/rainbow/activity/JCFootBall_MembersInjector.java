/*
 * Dagger members injector for JCFootBall. It writes an ApiService taken from the constructor's
 * Provider into JCFootBall's apiService field each time injectMembers runs.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets JCFootBall's ApiService field from a Provider, calling get() once per injection.
 */
public final class JCFootBall_MembersInjector implements MembersInjector<JCFootBall> {
    /**
     * Kept for the injector's life and asked once per injection.
     */
    private final Provider<ApiService> apiServiceProvider;

    public JCFootBall_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Factory identical to the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<JCFootBall> create(Provider<ApiService> apiServiceProvider) {
        return new JCFootBall_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(JCFootBall instance) {
        // A null target fails here with a message instead of on the assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * Static variant that sets only apiService, without the null check.
     */
    public static void injectApiService(JCFootBall instance, Provider<ApiService> apiServiceProvider) {
        // A null instance fails here on the assignment with a plain NullPointerException.
        instance.apiService = apiServiceProvider.get();
    }
}
