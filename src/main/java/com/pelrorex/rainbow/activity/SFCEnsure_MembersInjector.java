/*
 * Supplies SFCEnsure's adapter field from a Provider: injectMembers rejects a null instance with
 * NullPointerException, then assigns adapterProvider.get() to the field.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.SFCEnsureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFCEnsure_MembersInjector implements MembersInjector<SFCEnsure> {
  private final Provider<SFCEnsureAdapter> adapterProvider;

  public SFCEnsure_MembersInjector(Provider<SFCEnsureAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SFCEnsure> create(Provider<SFCEnsureAdapter> adapterProvider) {
    return new SFCEnsure_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(SFCEnsure instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }

  /**
   * Assigns the field directly, skipping the null check that injectMembers performs.
   */
  public static void injectAdapter(SFCEnsure instance, Provider<SFCEnsureAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
