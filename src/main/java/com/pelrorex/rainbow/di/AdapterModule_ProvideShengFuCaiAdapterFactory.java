/*
 * Binds SFCAdapter to AdapterModule.provideShengFuCaiAdapter; the factory's type parameter is
 * SFCAdapter, so injection points ask for SFCAdapter while get() calls this differently named
 * module method.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.SFCAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideShengFuCaiAdapterFactory implements Factory<SFCAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideShengFuCaiAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public SFCAdapter get() {
    // Rejects null with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShengFuCaiAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SFCAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideShengFuCaiAdapterFactory(module);
  }
}
