/*
 * Adapts provideApiService to Dagger's Factory. It keeps only the module and a Retrofit provider
 * and stores no ApiService, so any caching for the singleton scope has to come from whatever wraps
 * it.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Dagger factory for the ApiService; each get() reads the Retrofit provider and calls the module
 * again, and a null from the module raises NullPointerException.
 */
public final class CommonModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final CommonModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonModule_ProvideApiServiceFactory(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // checkNotNull hands the value back unchanged when it is non-null; the message is used only in
    // the exception.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<ApiService> create(
      CommonModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
