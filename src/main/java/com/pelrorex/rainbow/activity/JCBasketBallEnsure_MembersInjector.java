/*
 * Sets the adapter field of a JCBasketBallEnsure from a Dagger Provider. create wraps the provider
 * in an injector, and injectMembers fetches one value per call and assigns it. injectAdapter does
 * the same assignment statically with a provider the caller passes in.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.JCBasketBallEnsureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JCBasketBallEnsure_MembersInjector implements MembersInjector<JCBasketBallEnsure> {
  private final Provider<JCBasketBallEnsureAdapter> adapterProvider;

  public JCBasketBallEnsure_MembersInjector(Provider<JCBasketBallEnsureAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<JCBasketBallEnsure> create(Provider<JCBasketBallEnsureAdapter> adapterProvider) {
    return new JCBasketBallEnsure_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(JCBasketBallEnsure instance) {
    // Rejects a null target before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether two targets share one adapter depends on the
    // provider's scope.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(JCBasketBallEnsure instance, Provider<JCBasketBallEnsureAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
