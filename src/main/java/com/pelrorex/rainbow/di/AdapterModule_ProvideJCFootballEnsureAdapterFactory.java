/*
 * Wraps AdapterModule.provideJCFootballEnsureAdapter as a Factory: create() binds a module, and
 * every get() calls that module anew, caching nothing itself.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.JCFootballEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideJCFootballEnsureAdapterFactory implements Factory<JCFootballEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideJCFootballEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public JCFootballEnsureAdapter get() {
    // A null result throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideJCFootballEnsureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JCFootballEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideJCFootballEnsureAdapterFactory(module);
  }
}
