/*
 * Dagger factory for JCBasketBallEnsureAdapter that forwards each get() to
 * provideJCBasketBallEnsureAdapter on the module it holds.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.JCBasketBallEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideJCBasketBallEnsureAdapterFactory implements Factory<JCBasketBallEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideJCBasketBallEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public JCBasketBallEnsureAdapter get() {
    // The provider is called anew each time, so instances are never shared between calls; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideJCBasketBallEnsureAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<JCBasketBallEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideJCBasketBallEnsureAdapterFactory(module);
  }
}
