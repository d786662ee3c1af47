/*
 * Dagger factory that resolves ChannelAdapter by delegating to the one-line provider in
 * AdapterModule.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.ChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideChannelAdapterFactory implements Factory<ChannelAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideChannelAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public ChannelAdapter get() {
    // A null from the provider surfaces here as a NullPointerException with the message below;
    // otherwise the fresh instance is returned.
    return Preconditions.checkNotNull(
        module.provideChannelAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideChannelAdapterFactory(module);
  }
}
