/*
 * Dagger factory binding DrawNoticeAdapter to the module's provider; it keeps only the module
 * reference.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.DrawNoticeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideDrawNoticeAdapterFactory implements Factory<DrawNoticeAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideDrawNoticeAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public DrawNoticeAdapter get() {
    // The null check makes sure the non-@Nullable provider never hands a null adapter to an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideDrawNoticeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory as its interface type.
   */
  public static Factory<DrawNoticeAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideDrawNoticeAdapterFactory(module);
  }
}
