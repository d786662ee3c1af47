/*
 * Supplies a ProgrammeSubmit with its adapter and API service from two providers given at
 * construction. injectMembers pulls a value from each provider on every call, adapter first, and
 * rejects a null instance. The static helpers skip that check and let a caller set a single member
 * from any provider.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.ProgrammeSubmitAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgrammeSubmit_MembersInjector implements MembersInjector<ProgrammeSubmit> {
  private final Provider<ProgrammeSubmitAdapter> progSubAdapterProvider;
  private final Provider<ApiService> apiServiceProvider;

  public ProgrammeSubmit_MembersInjector(
      Provider<ProgrammeSubmitAdapter> progSubAdapterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.progSubAdapterProvider = progSubAdapterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ProgrammeSubmit> create(
      Provider<ProgrammeSubmitAdapter> progSubAdapterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ProgrammeSubmit_MembersInjector(progSubAdapterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(ProgrammeSubmit instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are overwritten on each call, so injecting the same instance again replaces
    // whatever was set before.
    instance.progSubAdapter = progSubAdapterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectProgSubAdapter(ProgrammeSubmit instance,
      Provider<ProgrammeSubmitAdapter> progSubAdapterProvider) {
    instance.progSubAdapter = progSubAdapterProvider.get();
  }

  public static void injectApiService(ProgrammeSubmit instance,
      Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
