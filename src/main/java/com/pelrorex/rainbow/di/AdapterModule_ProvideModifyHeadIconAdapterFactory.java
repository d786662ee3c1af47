/*
 * Adapts AdapterModule.provideModifyHeadIconAdapter to Dagger's Factory interface: the static
 * create() stores a module, and each get() delegates to it with no caching in between.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.ModifyHeadIconAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideModifyHeadIconAdapterFactory implements Factory<ModifyHeadIconAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideModifyHeadIconAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public ModifyHeadIconAdapter get() {
    // If the module method returns null, get() throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModifyHeadIconAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyHeadIconAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideModifyHeadIconAdapterFactory(module);
  }
}
