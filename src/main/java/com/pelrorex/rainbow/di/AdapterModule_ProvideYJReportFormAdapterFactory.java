/*
 * Turns AdapterModule.provideYJReportFormAdapter into a Factory for YJReportFormAdapter; the
 * module passed to create() is called anew on each get().
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.tuiguang.YJReportFormAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideYJReportFormAdapterFactory implements Factory<YJReportFormAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideYJReportFormAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public YJReportFormAdapter get() {
    // A null adapter fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideYJReportFormAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YJReportFormAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideYJReportFormAdapterFactory(module);
  }
}
