/*
 * Supplies RechargeAdapter through AdapterModule.provideRechargeAdapter: create() wraps a module,
 * and each get() re-invokes that method.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.RechargeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideRechargeAdapterFactory implements Factory<RechargeAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideRechargeAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public RechargeAdapter get() {
    // A null return throws NullPointerException with this message rather than flowing into
    // injected fields.
    return Preconditions.checkNotNull(
        module.provideRechargeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RechargeAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideRechargeAdapterFactory(module);
  }
}
