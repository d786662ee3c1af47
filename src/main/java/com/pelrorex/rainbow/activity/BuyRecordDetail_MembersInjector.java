/*
 * Fills the three injectable fields of a BuyRecordDetail from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then asks each provider for a value and
 * assigns it, while each static inject method sets just one field from the provider it is given.
 * Nothing is cached here, so whether repeated calls share objects depends on each provider's own
 * scope.
 */
package com.pelrorex.rainbow.activity;

import com.pelrorex.rainbow.adapter.HMJoinAdapter;
import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyRecordDetail_MembersInjector
    implements MembersInjector<BuyRecordDetail> {
  /**
   * Supplies the value assigned to the target's adapter field. The other two providers below map
   * the same way to apiService and joinAdapter.
   */
  private final Provider<TicketDetailAdapter> adapterProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HMJoinAdapter> joinAdapterProvider;

  public BuyRecordDetail_MembersInjector(
      Provider<TicketDetailAdapter> adapterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HMJoinAdapter> joinAdapterProvider) {
    this.adapterProvider = adapterProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.joinAdapterProvider = joinAdapterProvider;
  }

  public static MembersInjector<BuyRecordDetail> create(
      Provider<TicketDetailAdapter> adapterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HMJoinAdapter> joinAdapterProvider) {
    return new BuyRecordDetail_MembersInjector(
        adapterProvider, apiServiceProvider, joinAdapterProvider);
  }

  @Override
  public void injectMembers(BuyRecordDetail instance) {
    // A null target is rejected up front, so the failure carries a clear message instead of
    // surfacing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, so if a provider throws, the fields after it stay
    // unset.
    instance.adapter = adapterProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.joinAdapter = joinAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the others untouched. Unlike injectMembers it has no
   * null check, so a null instance fails on the assignment itself.
   */
  public static void injectAdapter(
      BuyRecordDetail instance, Provider<TicketDetailAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectApiService(
      BuyRecordDetail instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectJoinAdapter(
      BuyRecordDetail instance, Provider<HMJoinAdapter> joinAdapterProvider) {
    instance.joinAdapter = joinAdapterProvider.get();
  }
}
