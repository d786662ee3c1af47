/*
 * Puts a ChannelAdapter from its Dagger provider into Channel's adapter field. injectMembers
 * checks for a null instance first, while the static injectAdapter does the same assignment
 * without that check.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.ChannelAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Channel_MembersInjector implements MembersInjector<Channel> {
  private final Provider<ChannelAdapter> adapterProvider;

  public Channel_MembersInjector(Provider<ChannelAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<Channel> create(Provider<ChannelAdapter> adapterProvider) {
    return new Channel_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(Channel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection, so whether instances are shared depends on the provider's
    // scope.
    instance.adapter = adapterProvider.get();
  }

  public static void injectAdapter(Channel instance, Provider<ChannelAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
