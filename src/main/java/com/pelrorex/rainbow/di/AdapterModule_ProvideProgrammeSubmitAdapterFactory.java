/*
 * Provides ProgrammeSubmitAdapter by forwarding each get() to
 * AdapterModule.provideProgrammeSubmitAdapter on the module passed to create(); this class holds
 * no other state.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.ProgrammeSubmitAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideProgrammeSubmitAdapterFactory implements Factory<ProgrammeSubmitAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideProgrammeSubmitAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public ProgrammeSubmitAdapter get() {
    // Null from the module method is rejected with NullPointerException and this message, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(
        module.provideProgrammeSubmitAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgrammeSubmitAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideProgrammeSubmitAdapterFactory(module);
  }
}
