/*
 * Dagger members injector for ModifyHeadIcon. Each time injectMembers runs, the stored providers
 * are asked for an ApiService and an adapter, and the static methods let either field be set on
 * its own.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.ModifyHeadIconAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ModifyHeadIcon's apiService and adapter from providers; neither is used during injection.
 */
public final class ModifyHeadIcon_MembersInjector implements MembersInjector<ModifyHeadIcon> {
  /**
   * Kept for the injector's lifetime; each get() call supplies one injection.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ModifyHeadIconAdapter> adapterProvider;

  public ModifyHeadIcon_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<ModifyHeadIconAdapter> adapterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ModifyHeadIcon> create(
      Provider<ApiService> apiServiceProvider, Provider<ModifyHeadIconAdapter> adapterProvider) {
    return new ModifyHeadIcon_MembersInjector(apiServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ModifyHeadIcon instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // apiService is written before adapter, and neither provider sees the other's result.
    instance.apiService = apiServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Per-field setters for injecting one dependency on its own.
   */
  public static void injectApiService(
      ModifyHeadIcon instance, Provider<ApiService> apiServiceProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails on the field write.
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAdapter(
      ModifyHeadIcon instance, Provider<ModifyHeadIconAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
