/*
 * Dagger factory for HMJoinAdapter; its class name follows the provider method name, not the
 * adapter type it returns.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.HMJoinAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideHMCanYuRenAdapterFactory implements Factory<HMJoinAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideHMCanYuRenAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public HMJoinAdapter get() {
    // Each call builds a new adapter through the module and rejects null.
    return Preconditions.checkNotNull(
        module.provideHMCanYuRenAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HMJoinAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideHMCanYuRenAdapterFactory(module);
  }
}
