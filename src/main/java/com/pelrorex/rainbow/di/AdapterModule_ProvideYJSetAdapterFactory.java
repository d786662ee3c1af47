/*
 * Wraps AdapterModule.provideYJSetAdapter as a Factory for YJSetAdapter; create() stores the
 * module and get() calls it each time.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.tuiguang.YJSetAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideYJSetAdapterFactory implements Factory<YJSetAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideYJSetAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public YJSetAdapter get() {
    // Null results throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideYJSetAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YJSetAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideYJSetAdapterFactory(module);
  }
}
