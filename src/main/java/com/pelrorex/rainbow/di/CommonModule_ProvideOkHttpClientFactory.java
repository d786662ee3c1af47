/*
 * Adapts provideOkHttpClient to Dagger's Factory. It stores no client, so every get() builds a new
 * OkHttpClient, and a single shared client depends on a scope wrapper around this factory.
 */
package com.pelrorex.rainbow.di;

import com.yuanyuan.commons.interceptor.HttpLoggingInterceptorM;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient; each get() reads the interceptor provider and calls the
 * module again, and a null from the module raises NullPointerException.
 */
public final class CommonModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonModule module;

  private final Provider<HttpLoggingInterceptorM> interceptorProvider;

  public CommonModule_ProvideOkHttpClientFactory(
      CommonModule module, Provider<HttpLoggingInterceptorM> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is read on every call, so with a scoped provider every client gets
    // the same interceptor object.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<OkHttpClient> create(
      CommonModule module, Provider<HttpLoggingInterceptorM> interceptorProvider) {
    return new CommonModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }
}
