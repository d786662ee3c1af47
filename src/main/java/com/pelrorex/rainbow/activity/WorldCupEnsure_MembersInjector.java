/*
 * Dagger members injector that fills the adapter field of WorldCupEnsure from a Provider, calling
 * get once for each injection.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.WorldCupEnsureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldCupEnsure_MembersInjector
    implements MembersInjector<WorldCupEnsure> {
  private final Provider<WorldCupEnsureAdapter> adapterProvider;

  public WorldCupEnsure_MembersInjector(Provider<WorldCupEnsureAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WorldCupEnsure> create(
      Provider<WorldCupEnsureAdapter> adapterProvider) {
    return new WorldCupEnsure_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(WorldCupEnsure instance) {
    // A null target fails fast with a NullPointerException; the static injectAdapter below
    // performs no such check before assigning.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(
      WorldCupEnsure instance, Provider<WorldCupEnsureAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
