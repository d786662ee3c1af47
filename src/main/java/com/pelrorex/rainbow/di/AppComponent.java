/*
 * Declares the dependency-injection component that joins CommonModule and AdapterModule and lists
 * the classes whose @Inject members it can fill. Each inject overload takes one concrete activity,
 * fragment or adapter and sets that object's injected fields from bindings in the two modules,
 * such as the Gson from CommonModule and the adapters from AdapterModule. An object must be passed
 * to its matching inject method before it reads those fields, which stay unset until then. The
 * component is singleton-scoped, so singleton bindings are shared for the lifetime of one
 * component instance.
 */
package com.pelrorex.rainbow.di;

import com.pelrorex.rainbow.activity.BeiDan;
import com.pelrorex.rainbow.activity.BeiDanDraw;
import com.pelrorex.rainbow.activity.BeiDanEnsure;
import com.pelrorex.rainbow.activity.BindBankCard;
import com.pelrorex.rainbow.activity.BindIdentify;
import com.pelrorex.rainbow.activity.BindPhone;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.activity.Channel;
import com.pelrorex.rainbow.activity.DrawNotice;
import com.pelrorex.rainbow.activity.DrawNumberHistory;
import com.pelrorex.rainbow.activity.Enter11x5;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.FollowPay;
import com.pelrorex.rainbow.activity.ForgetPsw;
import com.pelrorex.rainbow.activity.HeMaiDetail;
import com.pelrorex.rainbow.activity.JCBasketBallEnsure;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.JCBasketballDraw;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.JCFootballDraw;
import com.pelrorex.rainbow.activity.JCFootballEnsure;
import com.pelrorex.rainbow.activity.Loading;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.ModifyHeadIcon;
import com.pelrorex.rainbow.activity.ModifyNickname;
import com.pelrorex.rainbow.activity.ModifyPsw;
import com.pelrorex.rainbow.activity.PrizeYouHua;
import com.pelrorex.rainbow.activity.ProfitList;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.activity.Recharge;
import com.pelrorex.rainbow.activity.Register;
import com.pelrorex.rainbow.activity.Reward;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.activity.SFCEnsure;
import com.pelrorex.rainbow.activity.SearchAttentionFans;
import com.pelrorex.rainbow.activity.SearchFollow;
import com.pelrorex.rainbow.activity.SendCode;
import com.pelrorex.rainbow.activity.SetPswNickname;
import com.pelrorex.rainbow.activity.Sign;
import com.pelrorex.rainbow.activity.TiXian;
import com.pelrorex.rainbow.activity.TicketDetail;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.activity.TouZhuEnsure;
import com.pelrorex.rainbow.activity.UseCoupon;
import com.pelrorex.rainbow.activity.WorldCup;
import com.pelrorex.rainbow.activity.WorldCupEnsure;
import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.adapter.ProfitListAdapter;
import com.pelrorex.rainbow.fragment.AttentionFansFragment;
import com.pelrorex.rainbow.fragment.BuyRecordFragment;
import com.pelrorex.rainbow.fragment.DaShenFragment;
import com.pelrorex.rainbow.fragment.FDPersonPageFragment;
import com.pelrorex.rainbow.fragment.FollowDetailFollowListFragment;
import com.pelrorex.rainbow.fragment.FollowDetailSchemeFragment;
import com.pelrorex.rainbow.fragment.FollowFragment;
import com.pelrorex.rainbow.fragment.FundDetailsFragment;
import com.pelrorex.rainbow.fragment.HeMaiFragment;
import com.pelrorex.rainbow.fragment.HomeFragment;
import com.pelrorex.rainbow.fragment.MyFollowFragment;
import com.pelrorex.rainbow.fragment.MyFragment;
import com.pelrorex.rainbow.fragment.RewardFragment;
import com.pelrorex.rainbow.tuiguang.MyUsersAdapter;
import com.pelrorex.rainbow.tuiguang.MyUsersFragment;
import com.pelrorex.rainbow.tuiguang.SearchMyUsers;
import com.pelrorex.rainbow.tuiguang.TGExhibitionFragment;
import com.pelrorex.rainbow.tuiguang.YJDetailFragment;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailActivity;
import com.pelrorex.rainbow.tuiguang.YJReportFormFragment;
import com.pelrorex.rainbow.tuiguang.YJSetActivity;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {CommonModule.class,AdapterModule.class})
@Singleton
public interface AppComponent {
    // Overloads are chosen by the argument's static type, so a subclass passed through a supertype
    // reference gets only the supertype's members injected; a class with no overload here cannot
    // be injected by this component.
    void inject(Loading obj);
    void inject(Login obj);
    void inject(Register obj);
    void inject(SendCode obj);
    void inject(ForgetPsw obj);
    void inject(SetPswNickname obj);
    void inject(JCFootBall obj);
    void inject(JCBasketball obj);
    void inject(Recharge obj);
    void inject(TouZhu obj);
    void inject(TouZhuEnsure obj);
    void inject(BeiDan obj);
    void inject(BeiDanDraw obj);
    void inject(ProgrammeSubmit obj);
    void inject(JCFootballEnsure obj);
    void inject(TicketDetail obj);
    void inject(BeiDanEnsure obj);
    void inject(FollowDetail obj);
    void inject(FollowPay obj);
    void inject(JCFootballDraw obj);
    void inject(JCBasketBallEnsure obj);
    void inject(JCBasketballDraw obj);
    void inject(HeMaiDetail obj);
    void inject(BuyRecordDetail obj);
    void inject(ModifyHeadIcon obj);
    void inject(ModifyNickname obj);
    void inject(ProfitList obj);
    void inject(BindPhone obj);
    void inject(ModifyPsw obj);
    void inject(BindBankCard obj);
    void inject(BindIdentify obj);
    void inject(TiXian obj);
    void inject(Enter11x5 obj);
    void inject(WorldCup obj);
    void inject(WorldCupEnsure obj);
    void inject(SFC obj);
    void inject(SFCEnsure obj);
    void inject(FDPersonPage obj);
    void inject(Channel obj);
    void inject(PrizeYouHua obj);
    void inject(Sign obj);
    void inject(Reward obj);
    void inject(SearchFollow obj);
    void inject(UseCoupon obj);
    void inject(DrawNumberHistory obj);
    void inject(DrawNotice obj);
    void inject(SearchAttentionFans obj);

    // Adapters need explicit inject calls because objects returned from @Provides methods, such as
    // ProfitListAdapter from AdapterModule, are not members-injected by Dagger; their own @Inject
    // fields are set only through these methods.
    void inject(ProfitListAdapter obj);
    void inject(AttentionFansAdapter obj);
    
    // Fragments are injected the same way; each listed fragment must call its overload itself, as
    // the component does not reach objects it did not create.
    void inject(HomeFragment obj);
    void inject(DaShenFragment obj);
    void inject(MyFragment obj);
    void inject(HeMaiFragment obj);
    void inject(BuyRecordFragment obj);
    void inject(FollowFragment obj);
    void inject(MyFollowFragment obj);
    void inject(FundDetailsFragment obj);
    void inject(FollowDetailSchemeFragment obj);
    void inject(FollowDetailFollowListFragment obj);
    void inject(AttentionFansFragment obj);
    void inject(FDPersonPageFragment obj);
    // A new injectable fragment needs its own overload like this one; without it, its @Inject
    // fields are never set by this component.
    void inject(RewardFragment obj);


    //Extension
    void inject(MyUsersAdapter obj);
    // The extension group mixes an adapter, activities and fragments; MyUsersAdapter just above is
    // also supplied by AdapterModule, so it too depends on an explicit inject call for its own
    // fields.
    void inject(YJReportFormDetailActivity obj);
    void inject(MyUsersFragment obj);
    void inject(SearchMyUsers obj);
    void inject(TGExhibitionFragment obj);
    void inject(YJDetailFragment obj);
    void inject(YJReportFormFragment obj);
    void inject(YJSetActivity obj);
}
