/*
 * Dagger factory for AttentionFansAdapter: get() delegates to the module's
 * provideAttentionFansAdapter each time, so every call returns a new adapter.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.AttentionFansAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideAttentionFansAdapterFactory implements Factory<AttentionFansAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideAttentionFansAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public AttentionFansAdapter get() {
    // checkNotNull throws a NullPointerException carrying this message if the provider ever
    // returns null.
    return Preconditions.checkNotNull(
        module.provideAttentionFansAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttentionFansAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideAttentionFansAdapterFactory(module);
  }
}
