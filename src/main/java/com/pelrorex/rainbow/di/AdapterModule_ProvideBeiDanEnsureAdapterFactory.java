/*
 * Dagger Factory that hands out BeiDanEnsureAdapter instances by calling
 * provideBeiDanEnsureAdapter on the module passed to its constructor.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.BeiDanEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideBeiDanEnsureAdapterFactory implements Factory<BeiDanEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideBeiDanEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public BeiDanEnsureAdapter get() {
    // Nothing is cached: each get() invokes the provider again and fails with a
    // NullPointerException on a null result.
    return Preconditions.checkNotNull(
        module.provideBeiDanEnsureAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeiDanEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideBeiDanEnsureAdapterFactory(module);
  }
}
