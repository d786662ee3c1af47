/*
 * Provides TouZhuEnsureAdapter by delegating every get() to
 * AdapterModule.provideTouZhuEnsureAdapter on the module held since create().
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.TouZhuEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideTouZhuEnsureAdapterFactory implements Factory<TouZhuEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideTouZhuEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public TouZhuEnsureAdapter get() {
    // A null result is turned into NullPointerException with this message, so no injected field
    // ends up null from here.
    return Preconditions.checkNotNull(
        module.provideTouZhuEnsureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TouZhuEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideTouZhuEnsureAdapterFactory(module);
  }
}
