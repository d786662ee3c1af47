/*
 * Wraps CommonModule.provideHttpLoggingInterceptorM as a Dagger Factory; each get call invokes the
 * module anew, so whether one interceptor instance is shared depends on the module, not on this
 * class.
 */
package com.pelrorex.rainbow.di;

import com.yuanyuan.commons.interceptor.HttpLoggingInterceptorM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideHttpLoggingInterceptorMFactory implements Factory<HttpLoggingInterceptorM> {
  private final CommonModule module;

  public CommonModule_ProvideHttpLoggingInterceptorMFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptorM get() {
    // A null from the module fails here with NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptorM(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptorM> create(CommonModule module) {
    return new CommonModule_ProvideHttpLoggingInterceptorMFactory(module);
  }
}
