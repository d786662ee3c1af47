/*
 * Backs MyUsersAdapter injection with AdapterModule.provideMyUsersAdapter: create() binds the
 * module once, then get() forwards to it on each call.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.tuiguang.MyUsersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterModule_ProvideMyUsersAdapterFactory implements Factory<MyUsersAdapter> {
  private final AdapterModule module;

  public AdapterModule_ProvideMyUsersAdapterFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public MyUsersAdapter get() {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        module.provideMyUsersAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyUsersAdapter> create(AdapterModule module) {
    return new AdapterModule_ProvideMyUsersAdapterFactory(module);
  }
}
