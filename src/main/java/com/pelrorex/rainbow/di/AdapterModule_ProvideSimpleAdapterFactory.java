/*
 * Feeds SimpleAdapter into the graph from AdapterModule.provideSimpleAdapter; create() keeps the
 * module and get() delegates to it on every call.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.SimpleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideSimpleAdapterFactory implements Factory<SimpleAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideSimpleAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public SimpleAdapter get() {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSimpleAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideSimpleAdapterFactory(module);
  }
}
