/*
 * Sets the adapter field of a BeiDanEnsure instance from a Dagger Provider. The provider is held
 * from construction or create. injectMembers rejects a null instance with an explicit message
 * before it touches the provider. The static injectAdapter writes the field directly, without that
 * check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.BeiDanEnsureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeiDanEnsure_MembersInjector implements MembersInjector<BeiDanEnsure> {
    private final Provider<BeiDanEnsureAdapter> adapterProvider;

    public BeiDanEnsure_MembersInjector(Provider<BeiDanEnsureAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<BeiDanEnsure> create(Provider<BeiDanEnsureAdapter> adapterProvider) {
        return new BeiDanEnsure_MembersInjector(adapterProvider);
    }

    @Override
    public void injectMembers(BeiDanEnsure instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get runs on every injection, so injecting twice may hand the screen a different adapter
        // unless the provider is scoped.
        instance.adapter = adapterProvider.get();
    }

    public static void injectAdapter(BeiDanEnsure instance, Provider<BeiDanEnsureAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }
}
