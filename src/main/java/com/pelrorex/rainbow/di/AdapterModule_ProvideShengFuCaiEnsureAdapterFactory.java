/*
 * Binds SFCEnsureAdapter to AdapterModule.provideShengFuCaiEnsureAdapter: injection sites request
 * SFCEnsureAdapter, and each get() calls that module method on the module given to create().
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.SFCEnsureAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideShengFuCaiEnsureAdapterFactory implements Factory<SFCEnsureAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideShengFuCaiEnsureAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public SFCEnsureAdapter get() {
    // A null adapter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShengFuCaiEnsureAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SFCEnsureAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideShengFuCaiEnsureAdapterFactory(module);
  }
}
