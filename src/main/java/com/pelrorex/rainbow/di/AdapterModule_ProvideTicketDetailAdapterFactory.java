/*
 * Wraps AdapterModule.provideTicketDetailAdapter so TicketDetailAdapter can be injected: create()
 * stores the module, then each get() calls it without caching.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.TicketDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideTicketDetailAdapterFactory implements Factory<TicketDetailAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideTicketDetailAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public TicketDetailAdapter get() {
    // If the module returns null, NullPointerException with this message is thrown instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideTicketDetailAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketDetailAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideTicketDetailAdapterFactory(module);
  }
}
