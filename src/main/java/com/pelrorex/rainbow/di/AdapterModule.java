/*
 * Dagger module that binds each adapter type used by the app to a provider method that builds it
 * with its no-argument constructor. None of the methods has a scope annotation, so every injection
 * point receives a fresh adapter instead of a shared one. Each method has a matching Factory class
 * in this package that calls it through a module instance and rejects a null result.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.adapter.BeiDanEnsureAdapter;
import com.pelrorex.rainbow.adapter.BuyRecordAdapter;
import com.pelrorex.rainbow.adapter.ChannelAdapter;
import com.pelrorex.rainbow.adapter.CouponAdapter;
import com.pelrorex.rainbow.adapter.DrawNoticeAdapter;
import com.pelrorex.rainbow.adapter.DrawNumHistroryAdapter;
import com.pelrorex.rainbow.adapter.Enter11x5Adapter;
import com.pelrorex.rainbow.adapter.FollowAdapter;
import com.pelrorex.rainbow.adapter.FundDetailsAdapter;
import com.pelrorex.rainbow.adapter.HMHaoMaAdapter;
import com.pelrorex.rainbow.adapter.HMJoinAdapter;
import com.pelrorex.rainbow.adapter.HeMaiAdapter;
import com.pelrorex.rainbow.adapter.HomeLotteryAdapter;
import com.pelrorex.rainbow.adapter.JCBasketBallEnsureAdapter;
import com.pelrorex.rainbow.adapter.JCFootballEnsureAdapter;
import com.pelrorex.rainbow.adapter.ModifyHeadIconAdapter;
import com.pelrorex.rainbow.adapter.MyFollowAdapter;
import com.pelrorex.rainbow.adapter.ProfitListAdapter;
import com.pelrorex.rainbow.adapter.ProgrammeSubmitAdapter;
import com.pelrorex.rainbow.adapter.RechargeAdapter;
import com.pelrorex.rainbow.adapter.RewardAdapter;
import com.pelrorex.rainbow.adapter.SFCAdapter;
import com.pelrorex.rainbow.adapter.SFCEnsureAdapter;
import com.pelrorex.rainbow.adapter.SimpleAdapter;
import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.adapter.TouZhuEnsureAdapter;
import com.pelrorex.rainbow.adapter.WorldCupEnsureAdapter;
import com.pelrorex.rainbow.tuiguang.MyUsersAdapter;
import com.pelrorex.rainbow.tuiguang.YJDetailAdapter;
import com.pelrorex.rainbow.tuiguang.YJReportFormAdapter;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailAdapter;
import com.pelrorex.rainbow.tuiguang.YJSetAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger matches bindings by return type, so adding a second method that returns an adapter type
 * already listed here would make the graph fail to build.
 */
@Module
public class AdapterModule {
    /**
     * Package-private, like every provider here; the factory classes can call these methods
     * because they live in the same package.
     */
    @Provides
    SimpleAdapter provideSimpleAdapter() {
        return new SimpleAdapter();
    }

    /**
     * A new TouZhuEnsureAdapter is built per request, so two screens that inject it hold separate
     * instances.
     */
    @Provides
    TouZhuEnsureAdapter provideTouZhuEnsureAdapter() {
        return new TouZhuEnsureAdapter();
    }

    @Provides
    ProgrammeSubmitAdapter provideProgrammeSubmitAdapter() {
        return new ProgrammeSubmitAdapter();
    }

    @Provides
    CouponAdapter provideCouponAdapter() {
        return new CouponAdapter();
    }

    @Provides
    BuyRecordAdapter provideBuyRecordAdapter() {
        return new BuyRecordAdapter();
    }

    @Provides
    FundDetailsAdapter provideFundDetailsAdapter() {
        return new FundDetailsAdapter();
    }
    @Provides
    DrawNoticeAdapter provideDrawNoticeAdapter(){
        return new DrawNoticeAdapter();
    }
    @Provides
    SFCAdapter provideShengFuCaiAdapter() {
        return new SFCAdapter();
    }
    /**
     * Bound separately from SFCAdapter; each is its own type, so injecting one never yields the
     * other.
     */
    @Provides
    SFCEnsureAdapter provideShengFuCaiEnsureAdapter(){
        return new SFCEnsureAdapter();
    }
    @Provides
    DrawNumHistroryAdapter provideDrawNumHistroryAdapter(){
        return new DrawNumHistroryAdapter();
    }
    @Provides
    JCFootballEnsureAdapter provideJCFootballEnsureAdapter(){
        return new JCFootballEnsureAdapter();
    }
    @Provides
    HeMaiAdapter provideHeMaiAdapter(){
        return new HeMaiAdapter();
    }
    @Provides
    HMHaoMaAdapter provideHMHaoMaAdapter(){
        return new HMHaoMaAdapter();
    }
    /**
     * Returns HMJoinAdapter, but its factory is AdapterModule_ProvideHMCanYuRenAdapterFactory,
     * named after this method rather than the type, so renaming the method changes that factory
     * class's name.
     */
    @Provides
    HMJoinAdapter provideHMCanYuRenAdapter(){
        return new HMJoinAdapter();
    }
    @Provides
    JCBasketBallEnsureAdapter provideJCBasketBallEnsureAdapter(){
        return new JCBasketBallEnsureAdapter();
    }
    @Provides
    HomeLotteryAdapter provideHomeLotteryAdapter(){
        return new HomeLotteryAdapter();
    }
    @Provides
    BeiDanEnsureAdapter provideBeiDanEnsureAdapter(){
        return new BeiDanEnsureAdapter();
    }
    @Provides
    FollowAdapter provideFollowAdapter(){
        return new FollowAdapter();
    }
    @Provides
    ModifyHeadIconAdapter provideModifyHeadIconAdapter(){
        return new ModifyHeadIconAdapter();
    }
    @Provides
    MyFollowAdapter provideMyFollowAdapter(){
        return new MyFollowAdapter();
    }
    /**
     * MyUsersAdapter, like the YJ adapters that follow, comes from the tuiguang package rather
     * than the adapter package, but it is bound the same way.
     */
    @Provides
    MyUsersAdapter provideMyUsersAdapter(){
        return new MyUsersAdapter();
    }
    @Provides
    YJSetAdapter provideYJSetAdapter(){
        return new YJSetAdapter();
    }
    @Provides
    YJDetailAdapter provideYJDetailAdapter(){
        return new YJDetailAdapter();
    }
    @Provides
    AttentionFansAdapter provideAttentionFansAdapter(){
        return new AttentionFansAdapter();
    }
    @Provides
    YJReportFormAdapter provideYJReportFormAdapter(){
        return new YJReportFormAdapter();
    }
    @Provides
    RewardAdapter provideRewardAdapter(){
        return new RewardAdapter();
    }
    @Provides
    ProfitListAdapter provideProfitListAdapter(){
        return new ProfitListAdapter();
    }
    @Provides
    TicketDetailAdapter provideTicketDetailAdapter(){
        return new TicketDetailAdapter();
    }
    @Provides
    WorldCupEnsureAdapter provideWorldCupEnsureAdapter(){
        return new WorldCupEnsureAdapter();
    }
    @Provides
    RechargeAdapter provideRechargeAdapter(){
        return new RechargeAdapter();
    }
    /**
     * The same pattern written on one line; the body still constructs a new instance on each call.
     */
    @Provides
    ChannelAdapter provideChannelAdapter(){return new ChannelAdapter();
    }
    @Provides
    Enter11x5Adapter provideEnter11x5Adapter(){
        return new Enter11x5Adapter();
    }
    /**
     * Appended at the end; the order of methods in a module has no effect on the bindings.
     */
    @Provides
    YJReportFormDetailAdapter provideYJReportFormDetailAdapter(){
        return new YJReportFormDetailAdapter();
    }
}
