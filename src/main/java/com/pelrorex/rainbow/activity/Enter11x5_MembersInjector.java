/*
 * Sets Enter11x5's single injected field, adapter, from a Provider. injectMembers rejects a null
 * instance; the static injectAdapter sets the same field without that check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.Enter11x5Adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Enter11x5_MembersInjector implements MembersInjector<Enter11x5> {
  private final Provider<Enter11x5Adapter> adapterProvider;

  public Enter11x5_MembersInjector(Provider<Enter11x5Adapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<Enter11x5> create(Provider<Enter11x5Adapter> adapterProvider) {
    return new Enter11x5_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(Enter11x5 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(
      Enter11x5 instance, Provider<Enter11x5Adapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
