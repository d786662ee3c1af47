/*
 * Exposes the Gson returned by CommonModule.pGSon() as a Factory: create() keeps the module and
 * every get() calls pGSon() again, adding no caching of its own.
 */
package com.pelrorex.rainbow.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_PGSonFactory implements Factory<Gson> {
  private final CommonModule module;

  public CommonModule_PGSonFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Null Gson throws NullPointerException.
    return Preconditions.checkNotNull(
        module.pGSon(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(CommonModule module) {
    return new CommonModule_PGSonFactory(module);
  }
}
