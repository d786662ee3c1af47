/*
 * Adapts CommonModule.provideAppApplication to Dagger's Factory so the graph can request an
 * Application; nothing is cached, so every get call asks the module again.
 */
package com.pelrorex.rainbow.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAppApplicationFactory implements Factory<Application> {
  private final CommonModule module;

  public CommonModule_ProvideAppApplicationFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Throws NullPointerException with this message if the module returns null, so a caller never
    // receives null.
    return Preconditions.checkNotNull(module.provideAppApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(CommonModule module) {
    return new CommonModule_ProvideAppApplicationFactory(module);
  }
}
