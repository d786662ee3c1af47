/*
 * Supplies WorldCupEnsureAdapter by calling AdapterModule.provideWorldCupEnsureAdapter on the
 * stored module each time get() runs; create() is the static entry that builds the factory.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.WorldCupEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideWorldCupEnsureAdapterFactory implements Factory<WorldCupEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideWorldCupEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public WorldCupEnsureAdapter get() {
    // A null return throws NullPointerException with this message rather than reaching an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideWorldCupEnsureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorldCupEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideWorldCupEnsureAdapterFactory(module);
  }
}
