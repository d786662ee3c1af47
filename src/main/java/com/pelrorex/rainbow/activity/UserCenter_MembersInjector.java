/*
 * Dagger members injector for UserCenter that fills its package-visible apiService field by
 * calling the provider's get on each injection.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenter_MembersInjector implements MembersInjector<UserCenter> {
    private final Provider<ApiService> apiServiceProvider;

    public UserCenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<UserCenter> create(Provider<ApiService> apiServiceProvider) {
        return new UserCenter_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(UserCenter instance) {
        // A null instance is rejected with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = apiServiceProvider.get();
        }
    }

    /**
     * Static form that sets the field directly, without the null check.
     */
    public static void injectApiService(UserCenter instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
