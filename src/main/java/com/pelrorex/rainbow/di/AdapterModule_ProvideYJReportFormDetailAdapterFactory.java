/*
 * Provides YJReportFormDetailAdapter by forwarding get() to
 * AdapterModule.provideYJReportFormDetailAdapter on the module kept from create(); the factory
 * itself caches nothing.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.tuiguang.YJReportFormDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideYJReportFormDetailAdapterFactory implements Factory<YJReportFormDetailAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideYJReportFormDetailAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public YJReportFormDetailAdapter get() {
    // A null return throws NullPointerException with this message instead of reaching the field
    // being injected.
    return Preconditions.checkNotNull(
        module.provideYJReportFormDetailAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YJReportFormDetailAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideYJReportFormDetailAdapterFactory(module);
  }
}
