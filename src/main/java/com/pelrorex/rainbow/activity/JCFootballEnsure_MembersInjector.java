/*
 * Dagger members injector that fills the adapter field of a JCFootballEnsure activity. The
 * constructor or create stores the provider, and each injectMembers call asks that provider for an
 * adapter and writes it into the instance.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.JCFootballEnsureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the JCFootballEnsure adapter from a Provider; one get() call per injection.
 */
public final class JCFootballEnsure_MembersInjector implements MembersInjector<JCFootballEnsure> {
    private final Provider<JCFootballEnsureAdapter> adapterProvider;

    public JCFootballEnsure_MembersInjector(Provider<JCFootballEnsureAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    /**
     * Factory that only wraps the provider; nothing is fetched until injectMembers or
     * injectAdapter runs.
     */
    public static MembersInjector<JCFootballEnsure> create(Provider<JCFootballEnsureAdapter> adapterProvider) {
        return new JCFootballEnsure_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(JCFootballEnsure instance) {
        // Rejects a null target with a message rather than failing on the field write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether each call yields a new adapter or a shared one is decided by the provider, not
        // by this class.
        instance.adapter = adapterProvider.get();
    }

    /**
     * Static variant that writes only the adapter and does no null check.
     */
    public static void injectAdapter(JCFootballEnsure instance, Provider<JCFootballEnsureAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
