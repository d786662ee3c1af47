/*
 * Adapts provideRetrofit to Dagger's Factory by pulling the client and Gson from their providers
 * before calling the module. It stores no Retrofit, so each get() returns a new one unless a scope
 * wrapper caches it.
 */
package com.pelrorex.rainbow.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory for Retrofit; each get() reads the client and Gson providers and calls the
 * module again, and a null from the module raises NullPointerException.
 */
public final class CommonModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CommonModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public CommonModule_ProvideRetrofitFactory(
      CommonModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are read in argument order, client before Gson, and a failure in either stops
    // before the module runs.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<Retrofit> create(
      CommonModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new CommonModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }
}
