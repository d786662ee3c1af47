/*
 * Builds one dependency graph for the app and uses it to fill the injectable fields of activities,
 * fragments and adapters. The graph has two parts: a network chain (HTTP logging interceptor,
 * OkHttpClient, Gson, Retrofit, ApiService) and per-screen list adapters. A Builder collects a
 * required CommonModule and an optional AdapterModule. The private constructor then wires every
 * provider and MembersInjector, first through initialize and then through initialize2, and each
 * inject overload hands its target to the matching injector. The network objects are wrapped in
 * DoubleCheck, so one component creates each of them at most once, on first use, and shares it
 * with every screen it injects. Adapter providers are not wrapped, so each injection asks the
 * adapter factory again.
 */
package com.pelrorex.rainbow.di;

import com.google.gson.Gson;
import com.pelrorex.rainbow.activity.BeiDan;
import com.pelrorex.rainbow.activity.BeiDanDraw;
import com.pelrorex.rainbow.activity.BeiDanDraw_MembersInjector;
import com.pelrorex.rainbow.activity.BeiDanEnsure;
import com.pelrorex.rainbow.activity.BeiDanEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.BeiDan_MembersInjector;
import com.pelrorex.rainbow.activity.BindBankCard;
import com.pelrorex.rainbow.activity.BindBankCard_MembersInjector;
import com.pelrorex.rainbow.activity.BindIdentify;
import com.pelrorex.rainbow.activity.BindIdentify_MembersInjector;
import com.pelrorex.rainbow.activity.BindPhone;
import com.pelrorex.rainbow.activity.BindPhone_MembersInjector;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.activity.BuyRecordDetail_MembersInjector;
import com.pelrorex.rainbow.activity.Channel;
import com.pelrorex.rainbow.activity.Channel_MembersInjector;
import com.pelrorex.rainbow.activity.DrawNotice;
import com.pelrorex.rainbow.activity.DrawNotice_MembersInjector;
import com.pelrorex.rainbow.activity.DrawNumberHistory;
import com.pelrorex.rainbow.activity.DrawNumberHistory_MembersInjector;
import com.pelrorex.rainbow.activity.Enter11x5;
import com.pelrorex.rainbow.activity.Enter11x5_MembersInjector;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FDPersonPage_MembersInjector;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.activity.FollowDetail_MembersInjector;
import com.pelrorex.rainbow.activity.FollowPay;
import com.pelrorex.rainbow.activity.FollowPay_MembersInjector;
import com.pelrorex.rainbow.activity.ForgetPsw;
import com.pelrorex.rainbow.activity.ForgetPsw_MembersInjector;
import com.pelrorex.rainbow.activity.HeMaiDetail;
import com.pelrorex.rainbow.activity.HeMaiDetail_MembersInjector;
import com.pelrorex.rainbow.activity.JCBasketBallEnsure;
import com.pelrorex.rainbow.activity.JCBasketBallEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.JCBasketballDraw;
import com.pelrorex.rainbow.activity.JCBasketballDraw_MembersInjector;
import com.pelrorex.rainbow.activity.JCBasketball_MembersInjector;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.JCFootBall_MembersInjector;
import com.pelrorex.rainbow.activity.JCFootballDraw;
import com.pelrorex.rainbow.activity.JCFootballDraw_MembersInjector;
import com.pelrorex.rainbow.activity.JCFootballEnsure;
import com.pelrorex.rainbow.activity.JCFootballEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.Loading;
import com.pelrorex.rainbow.activity.Loading_MembersInjector;
import com.pelrorex.rainbow.activity.Login;
import com.pelrorex.rainbow.activity.Login_MembersInjector;
import com.pelrorex.rainbow.activity.ModifyHeadIcon;
import com.pelrorex.rainbow.activity.ModifyHeadIcon_MembersInjector;
import com.pelrorex.rainbow.activity.ModifyNickname;
import com.pelrorex.rainbow.activity.ModifyNickname_MembersInjector;
import com.pelrorex.rainbow.activity.ModifyPsw;
import com.pelrorex.rainbow.activity.ModifyPsw_MembersInjector;
import com.pelrorex.rainbow.activity.PrizeYouHua;
import com.pelrorex.rainbow.activity.PrizeYouHua_MembersInjector;
import com.pelrorex.rainbow.activity.ProfitList;
import com.pelrorex.rainbow.activity.ProfitList_MembersInjector;
import com.pelrorex.rainbow.activity.ProgrammeSubmit;
import com.pelrorex.rainbow.activity.ProgrammeSubmit_MembersInjector;
import com.pelrorex.rainbow.activity.Recharge;
import com.pelrorex.rainbow.activity.Recharge_MembersInjector;
import com.pelrorex.rainbow.activity.Register;
import com.pelrorex.rainbow.activity.Register_MembersInjector;
import com.pelrorex.rainbow.activity.Reward;
import com.pelrorex.rainbow.activity.Reward_MembersInjector;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.activity.SFCEnsure;
import com.pelrorex.rainbow.activity.SFCEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.SFC_MembersInjector;
import com.pelrorex.rainbow.activity.SearchAttentionFans;
import com.pelrorex.rainbow.activity.SearchAttentionFans_MembersInjector;
import com.pelrorex.rainbow.activity.SearchFollow;
import com.pelrorex.rainbow.activity.SearchFollow_MembersInjector;
import com.pelrorex.rainbow.activity.SendCode;
import com.pelrorex.rainbow.activity.SendCode_MembersInjector;
import com.pelrorex.rainbow.activity.SetPswNickname;
import com.pelrorex.rainbow.activity.SetPswNickname_MembersInjector;
import com.pelrorex.rainbow.activity.Sign;
import com.pelrorex.rainbow.activity.Sign_MembersInjector;
import com.pelrorex.rainbow.activity.TiXian;
import com.pelrorex.rainbow.activity.TiXian_MembersInjector;
import com.pelrorex.rainbow.activity.TicketDetail;
import com.pelrorex.rainbow.activity.TicketDetail_MembersInjector;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.activity.TouZhuEnsure;
import com.pelrorex.rainbow.activity.TouZhuEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.TouZhu_MembersInjector;
import com.pelrorex.rainbow.activity.UseCoupon;
import com.pelrorex.rainbow.activity.UseCoupon_MembersInjector;
import com.pelrorex.rainbow.activity.WorldCup;
import com.pelrorex.rainbow.activity.WorldCupEnsure;
import com.pelrorex.rainbow.activity.WorldCupEnsure_MembersInjector;
import com.pelrorex.rainbow.activity.WorldCup_MembersInjector;
import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.adapter.AttentionFansAdapter_MembersInjector;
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
import com.pelrorex.rainbow.adapter.ProfitListAdapter_MembersInjector;
import com.pelrorex.rainbow.adapter.ProgrammeSubmitAdapter;
import com.pelrorex.rainbow.adapter.RechargeAdapter;
import com.pelrorex.rainbow.adapter.RewardAdapter;
import com.pelrorex.rainbow.adapter.SFCAdapter;
import com.pelrorex.rainbow.adapter.SFCEnsureAdapter;
import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.adapter.TouZhuEnsureAdapter;
import com.pelrorex.rainbow.adapter.WorldCupEnsureAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.fragment.AttentionFansFragment;
import com.pelrorex.rainbow.fragment.AttentionFansFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.BuyRecordFragment;
import com.pelrorex.rainbow.fragment.BuyRecordFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.DaShenFragment;
import com.pelrorex.rainbow.fragment.FDPersonPageFragment;
import com.pelrorex.rainbow.fragment.FDPersonPageFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.FollowDetailFollowListFragment;
import com.pelrorex.rainbow.fragment.FollowDetailFollowListFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.FollowDetailSchemeFragment;
import com.pelrorex.rainbow.fragment.FollowDetailSchemeFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.FollowFragment;
import com.pelrorex.rainbow.fragment.FollowFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.FundDetailsFragment;
import com.pelrorex.rainbow.fragment.FundDetailsFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.HeMaiFragment;
import com.pelrorex.rainbow.fragment.HeMaiFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.HomeFragment;
import com.pelrorex.rainbow.fragment.HomeFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.MyFollowFragment;
import com.pelrorex.rainbow.fragment.MyFollowFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.MyFragment;
import com.pelrorex.rainbow.fragment.MyFragment_MembersInjector;
import com.pelrorex.rainbow.fragment.RewardFragment;
import com.pelrorex.rainbow.fragment.RewardFragment_MembersInjector;
import com.pelrorex.rainbow.tuiguang.MyUsersAdapter;
import com.pelrorex.rainbow.tuiguang.MyUsersAdapter_MembersInjector;
import com.pelrorex.rainbow.tuiguang.MyUsersFragment;
import com.pelrorex.rainbow.tuiguang.MyUsersFragment_MembersInjector;
import com.pelrorex.rainbow.tuiguang.SearchMyUsers;
import com.pelrorex.rainbow.tuiguang.SearchMyUsers_MembersInjector;
import com.pelrorex.rainbow.tuiguang.TGExhibitionFragment;
import com.pelrorex.rainbow.tuiguang.TGExhibitionFragment_MembersInjector;
import com.pelrorex.rainbow.tuiguang.YJDetailAdapter;
import com.pelrorex.rainbow.tuiguang.YJDetailFragment;
import com.pelrorex.rainbow.tuiguang.YJDetailFragment_MembersInjector;
import com.pelrorex.rainbow.tuiguang.YJReportFormAdapter;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailActivity;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailActivity_MembersInjector;
import com.pelrorex.rainbow.tuiguang.YJReportFormDetailAdapter;
import com.pelrorex.rainbow.tuiguang.YJReportFormFragment;
import com.pelrorex.rainbow.tuiguang.YJReportFormFragment_MembersInjector;
import com.pelrorex.rainbow.tuiguang.YJSetActivity;
import com.pelrorex.rainbow.tuiguang.YJSetActivity_MembersInjector;
import com.pelrorex.rainbow.tuiguang.YJSetAdapter;
import com.yuanyuan.commons.interceptor.HttpLoggingInterceptorM;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding a provider for each dependency and a MembersInjector for each
 * injectable type. All of them are assigned once in the constructor and only read afterwards by
 * the inject overloads. Network singletons live as long as this component instance. Two
 * DaggerAppComponent instances built from the same CommonModule would each make their own
 * ApiService chain, because the DoubleCheck caches are held per component.
 */
public final class DaggerAppComponent implements AppComponent {
	/**
	 * Root of the network chain. It is memoized by DoubleCheck and read only by the OkHttpClient
	 * provider, so the interceptor is created when the client is first needed.
	 */
	private Provider<HttpLoggingInterceptorM> provideHttpLoggingInterceptorMProvider;
	private Provider<OkHttpClient> provideOkHttpClientProvider;
	/**
	 * Gson singleton read only by the Retrofit provider in this component; no injector receives it
	 * directly.
	 */
	private Provider<Gson> pGSonProvider;
	private Provider<Retrofit> provideRetrofitProvider;
	/**
	 * Memoized ApiService shared by most injectors in this component. Only the SFCEnsure,
	 * JCFootballEnsure, JCBasketBallEnsure, BeiDanEnsure, WorldCupEnsure, Enter11x5 and Channel
	 * injectors are wired without it.
	 */
	private Provider<ApiService> provideApiServiceProvider;
	/**
	 * Like every adapter provider field here, this holds a plain factory with no DoubleCheck
	 * wrapper, so the component caches no adapter. Each get() returns whatever the factory
	 * produces at that moment.
	 */
	private Provider<HomeLotteryAdapter> provideHomeLotteryAdapterProvider;
	private MembersInjector<HomeFragment> homeFragmentMembersInjector;
	private MembersInjector<MyFragment> myFragmentMembersInjector;
	private Provider<BuyRecordAdapter> provideBuyRecordAdapterProvider;
	private MembersInjector<BuyRecordFragment> buyRecordFragmentMembersInjector;
	private Provider<HeMaiAdapter> provideHeMaiAdapterProvider;
	private MembersInjector<HeMaiFragment> heMaiFragmentMembersInjector;
	/**
	 * Read by two injectors: FollowFragment and SearchFollow. Because it is unscoped, the two
	 * screens do not share an adapter through this component.
	 */
	private Provider<FollowAdapter> provideFollowAdapterProvider;
	private MembersInjector<FollowFragment> followFragmentMembersInjector;
	private Provider<FundDetailsAdapter> provideFundDetailsAdapterProvider;
	private MembersInjector<FundDetailsFragment> fundDetailsFragmentMembersInjector;
	private MembersInjector<FDPersonPageFragment> fDPersonPageFragmentMembersInjector;
	private Provider<MyFollowAdapter> provideMyFollowAdapterProvider;
	private MembersInjector<MyFollowFragment> myFollowFragmentMembersInjector;
	private MembersInjector<TGExhibitionFragment> tGExhibitionFragmentMembersInjector;
	/**
	 * Used by the MyUsersFragment and SearchMyUsers injectors. MyUsersAdapter is also an injection
	 * target itself, through myUsersAdapterMembersInjector.
	 */
	private Provider<MyUsersAdapter> provideMyUsersAdapterProvider;
	private MembersInjector<MyUsersFragment> myUsersFragmentMembersInjector;
	private Provider<YJDetailAdapter> provideYJDetailAdapterProvider;
	private MembersInjector<YJDetailFragment> yJDetailFragmentMembersInjector;
	private Provider<YJReportFormAdapter> provideYJReportFormAdapterProvider;
	private MembersInjector<YJReportFormFragment> yJReportFormFragmentMembersInjector;
	/**
	 * Used by the AttentionFansFragment and SearchAttentionFans injectors. AttentionFansAdapter is
	 * also an injection target through attentionFansAdapterMembersInjector.
	 */
	private Provider<AttentionFansAdapter> provideAttentionFansAdapterProvider;
	private MembersInjector<AttentionFansFragment> attentionFansFragmentMembersInjector;
	private Provider<RewardAdapter> provideRewardAdapterProvider;
	private MembersInjector<RewardFragment> rewardFragmentMembersInjector;
	/**
	 * Fills a MyUsersAdapter's own injected fields with the shared ApiService, but only when
	 * inject(MyUsersAdapter) is called on that adapter instance.
	 */
	private MembersInjector<MyUsersAdapter> myUsersAdapterMembersInjector;
	private MembersInjector<AttentionFansAdapter> attentionFansAdapterMembersInjector;
	private MembersInjector<ProfitListAdapter> profitListAdapterMembersInjector;
	private Provider<TouZhuEnsureAdapter> provideTouZhuEnsureAdapterProvider;
	private MembersInjector<TouZhuEnsure> touZhuEnsureMembersInjector;
	private Provider<ProgrammeSubmitAdapter> provideProgrammeSubmitAdapterProvider;
	private MembersInjector<ProgrammeSubmit> programmeSubmitMembersInjector;
	private MembersInjector<Loading> loadingMembersInjector;
	private MembersInjector<Login> loginMembersInjector;
	private MembersInjector<JCFootBall> jCFootBallMembersInjector;
	private Provider<CouponAdapter> provideCouponAdapterProvider;
	private MembersInjector<UseCoupon> useCouponMembersInjector;
	private MembersInjector<Register> registerMembersInjector;
	private MembersInjector<SendCode> sendCodeMembersInjector;
	private MembersInjector<SetPswNickname> setPswNicknameMembersInjector;
	private MembersInjector<ForgetPsw> forgetPswMembersInjector;
	private MembersInjector<ModifyNickname> modifyNicknameMembersInjector;
	private MembersInjector<ModifyPsw> modifyPswMembersInjector;
	private MembersInjector<BindPhone> bindPhoneMembersInjector;
	private MembersInjector<BindIdentify> bindIdentifyMembersInjector;
	private MembersInjector<BindBankCard> bindBankCardMembersInjector;
	private MembersInjector<JCFootballDraw> jCFootballDrawMembersInjector;
	/**
	 * Despite the field name, this provides SFCAdapter and feeds the SFC injector only.
	 */
	private Provider<SFCAdapter> provideShengFuCaiAdapterProvider;
	private MembersInjector<SFC> sFCMembersInjector;
	private MembersInjector<TiXian> tiXianMembersInjector;
	/**
	 * Provides SFCEnsureAdapter, which is the only dependency wired into the SFCEnsure injector.
	 */
	private Provider<SFCEnsureAdapter> provideShengFuCaiEnsureAdapterProvider;
	private MembersInjector<SFCEnsure> sFCEnsureMembersInjector;
	private Provider<DrawNoticeAdapter> provideDrawNoticeAdapterProvider;
	private MembersInjector<DrawNotice> drawNoticeMembersInjector;
	private Provider<DrawNumHistroryAdapter> provideDrawNumHistroryAdapterProvider;
	private MembersInjector<DrawNumberHistory> drawNumberHistoryMembersInjector;
	private Provider<JCFootballEnsureAdapter> provideJCFootballEnsureAdapterProvider;
	private MembersInjector<JCFootballEnsure> jCFootballEnsureMembersInjector;
	private Provider<HMHaoMaAdapter> provideHMHaoMaAdapterProvider;
	/**
	 * Provides HMJoinAdapter under a different field name. It is read by both the HeMaiDetail and
	 * BuyRecordDetail injectors.
	 */
	private Provider<HMJoinAdapter> provideHMCanYuRenAdapterProvider;
	private MembersInjector<HeMaiDetail> heMaiDetailMembersInjector;
	/**
	 * Shared by the BuyRecordDetail and TicketDetail injectors, so it must be assigned before
	 * either of them is created.
	 */
	private Provider<TicketDetailAdapter> provideTicketDetailAdapterProvider;
	private MembersInjector<BuyRecordDetail> buyRecordDetailMembersInjector;
	private MembersInjector<PrizeYouHua> prizeYouHuaMembersInjector;
	private MembersInjector<JCBasketball> jCBasketballMembersInjector;
	private Provider<JCBasketBallEnsureAdapter> provideJCBasketBallEnsureAdapterProvider;
	private MembersInjector<JCBasketBallEnsure> jCBasketBallEnsureMembersInjector;
	private Provider<RechargeAdapter> provideRechargeAdapterProvider;
	private MembersInjector<Recharge> rechargeMembersInjector;
	private MembersInjector<JCBasketballDraw> jCBasketballDrawMembersInjector;
	private MembersInjector<BeiDanDraw> beiDanDrawMembersInjector;
	private MembersInjector<BeiDan> beiDanMembersInjector;
	private Provider<BeiDanEnsureAdapter> provideBeiDanEnsureAdapterProvider;
	private MembersInjector<BeiDanEnsure> beiDanEnsureMembersInjector;
	private MembersInjector<TouZhu> touZhuMembersInjector;
	private MembersInjector<FollowPay> followPayMembersInjector;
	private MembersInjector<SearchFollow> searchFollowMembersInjector;
	private Provider<ModifyHeadIconAdapter> provideModifyHeadIconAdapterProvider;
	private MembersInjector<ModifyHeadIcon> modifyHeadIconMembersInjector;
	private MembersInjector<Sign> signMembersInjector;
	private MembersInjector<FDPersonPage> fDPersonPageMembersInjector;
	private MembersInjector<FollowDetail> followDetailMembersInjector;
	private MembersInjector<Reward> rewardMembersInjector;
	private Provider<YJSetAdapter> provideYJSetAdapterProvider;
	private MembersInjector<YJSetActivity> yJSetActivityMembersInjector;
	private MembersInjector<SearchMyUsers> searchMyUsersMembersInjector;
	private MembersInjector<SearchAttentionFans> searchAttentionFansMembersInjector;
	/**
	 * Provides the ProfitListAdapter that the ProfitList activity receives. This is separate
	 * wiring from profitListAdapterMembersInjector, which fills fields inside a ProfitListAdapter.
	 */
	private Provider<ProfitListAdapter> provideProfitListAdapterProvider;
	private MembersInjector<ProfitList> profitListMembersInjector;
	private MembersInjector<TicketDetail> ticketDetailMembersInjector;
	private MembersInjector<WorldCup> worldCupMembersInjector;
	private Provider<WorldCupEnsureAdapter> provideWorldCupEnsureAdapterProvider;
	private MembersInjector<WorldCupEnsure> worldCupEnsureMembersInjector;
	private Provider<Enter11x5Adapter> provideEnter11x5AdapterProvider;
	private MembersInjector<Enter11x5> enter11x5MembersInjector;
	private Provider<ChannelAdapter> provideChannelAdapterProvider;
	private MembersInjector<Channel> channelMembersInjector;
	private MembersInjector<FollowDetailSchemeFragment> followDetailSchemeFragmentMembersInjector;
	private MembersInjector<FollowDetailFollowListFragment> followDetailFollowListFragmentMembersInjector;
	private Provider<YJReportFormDetailAdapter> provideYJReportFormDetailAdapterProvider;
	private MembersInjector<YJReportFormDetailActivity> yJReportFormDetailActivityMembersInjector;

	/**
	 * Private, so instances come only from Builder.build, which has already ensured that both
	 * modules are non-null before initialize reads them. initialize must run first because
	 * initialize2 passes provideApiServiceProvider into its injectors. Reversing the two calls
	 * would hand null to those create methods.
	 */
	private DaggerAppComponent(Builder builder) {
		initialize(builder);
		initialize2(builder);
	}

	/**
	 * Entry point for callers. They must supply commonModule before build(); adapterModule may be
	 * left out and is then defaulted.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assigns providers in dependency order. Each create(...) receives the current value of the
	 * field passed to it, not a live reference to the field. An injector created before its
	 * provider field is assigned would therefore hold null. Any new provider must be placed above
	 * every injector that uses it.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// DoubleCheck.provider memoizes the factory. The first get() asks commonModule for the
		// interceptor, and every later get() returns that same object. Its double-checked locking
		// keeps concurrent first calls from building two.
		this.provideHttpLoggingInterceptorMProvider = DoubleCheck
				.provider(CommonModule_ProvideHttpLoggingInterceptorMFactory
						.create(builder.commonModule));

		// Wraps the client factory, which receives the interceptor provider rather than an
		// interceptor. Asking for the client therefore also triggers creation of the interceptor
		// if it does not exist yet.
		this.provideOkHttpClientProvider = DoubleCheck
				.provider(CommonModule_ProvideOkHttpClientFactory.create(
						builder.commonModule,
						provideHttpLoggingInterceptorMProvider));

		// Gson is memoized on its own, independent of the client, so Retrofit and any later reader
		// of this provider get one instance.
		this.pGSonProvider = DoubleCheck.provider(CommonModule_PGSonFactory
				.create(builder.commonModule));

		// Retrofit needs both the client and Gson providers, which is why both are assigned above.
		// Moving this line higher would pass null for them.
		this.provideRetrofitProvider = DoubleCheck
				.provider(CommonModule_ProvideRetrofitFactory.create(
						builder.commonModule, provideOkHttpClientProvider,
						pGSonProvider));

		// Last link in the chain, and it is lazy. For example, injecting HomeFragment first makes
		// its injector read ApiService, which creates Retrofit, which creates the OkHttpClient and
		// the interceptor plus Gson: five objects on that one call. Injecting MyFragment
		// afterwards gets the cached ApiService and creates nothing.
		this.provideApiServiceProvider = DoubleCheck
				.provider(CommonModule_ProvideApiServiceFactory.create(
						builder.commonModule, provideRetrofitProvider));

		// First adapter provider. It reads builder.adapterModule, which build() has made non-null.
		// There is no DoubleCheck here, so the module is consulted on every get().
		this.provideHomeLotteryAdapterProvider = AdapterModule_ProvideHomeLotteryAdapterFactory
				.create(builder.adapterModule);

		// HomeFragment's injector takes ApiService first and then the adapter. Argument order
		// differs between injectors (BuyRecordFragment below puts the adapter first), so each call
		// follows its own create signature.
		this.homeFragmentMembersInjector = HomeFragment_MembersInjector
				.create(provideApiServiceProvider, provideHomeLotteryAdapterProvider);

		// Needs only ApiService, so no adapter provider is created for MyFragment.
		this.myFragmentMembersInjector = MyFragment_MembersInjector
				.create(provideApiServiceProvider);

		this.provideBuyRecordAdapterProvider = AdapterModule_ProvideBuyRecordAdapterFactory
				.create(builder.adapterModule);

		// Adapter first, then ApiService. The adapter provider was assigned just above, as this
		// create call requires.
		this.buyRecordFragmentMembersInjector = BuyRecordFragment_MembersInjector
				.create(provideBuyRecordAdapterProvider, provideApiServiceProvider);

		this.provideHeMaiAdapterProvider = AdapterModule_ProvideHeMaiAdapterFactory
				.create(builder.adapterModule);

		this.heMaiFragmentMembersInjector = HeMaiFragment_MembersInjector
				.create(provideApiServiceProvider, provideHeMaiAdapterProvider);

		this.provideFollowAdapterProvider = AdapterModule_ProvideFollowAdapterFactory
				.create(builder.adapterModule);

		this.followFragmentMembersInjector = FollowFragment_MembersInjector
				.create(provideApiServiceProvider, provideFollowAdapterProvider);

		this.provideFundDetailsAdapterProvider = AdapterModule_ProvideFundDetailsAdapterFactory
				.create(builder.adapterModule);

		this.fundDetailsFragmentMembersInjector = FundDetailsFragment_MembersInjector
				.create(provideFundDetailsAdapterProvider, provideApiServiceProvider);

		// FDPersonPageFragment gets no adapter from this component, only the shared ApiService.
		this.fDPersonPageFragmentMembersInjector = FDPersonPageFragment_MembersInjector
				.create(provideApiServiceProvider);

		this.provideMyFollowAdapterProvider = AdapterModule_ProvideMyFollowAdapterFactory
				.create(builder.adapterModule);

		this.myFollowFragmentMembersInjector = MyFollowFragment_MembersInjector
				.create(provideMyFollowAdapterProvider, provideApiServiceProvider);

		// Like FDPersonPageFragment, TGExhibitionFragment is wired to ApiService alone.
		this.tGExhibitionFragmentMembersInjector = TGExhibitionFragment_MembersInjector
				.create(provideApiServiceProvider);

		this.provideMyUsersAdapterProvider = AdapterModule_ProvideMyUsersAdapterFactory
				.create(builder.adapterModule);

		this.myUsersFragmentMembersInjector = MyUsersFragment_MembersInjector
				.create(provideMyUsersAdapterProvider, provideApiServiceProvider);

		this.provideYJDetailAdapterProvider = AdapterModule_ProvideYJDetailAdapterFactory
				.create(builder.adapterModule);

		this.yJDetailFragmentMembersInjector = YJDetailFragment_MembersInjector
				.create(provideYJDetailAdapterProvider, provideApiServiceProvider);

		this.provideYJReportFormAdapterProvider = AdapterModule_ProvideYJReportFormAdapterFactory
				.create(builder.adapterModule);

		this.yJReportFormFragmentMembersInjector = YJReportFormFragment_MembersInjector
				.create(provideYJReportFormAdapterProvider, provideApiServiceProvider);

		this.provideAttentionFansAdapterProvider = AdapterModule_ProvideAttentionFansAdapterFactory
				.create(builder.adapterModule);

		this.attentionFansFragmentMembersInjector = AttentionFansFragment_MembersInjector
				.create(provideAttentionFansAdapterProvider, provideApiServiceProvider);

		this.provideRewardAdapterProvider = AdapterModule_ProvideRewardAdapterFactory
				.create(builder.adapterModule);

		this.rewardFragmentMembersInjector = RewardFragment_MembersInjector
				.create(provideRewardAdapterProvider, provideApiServiceProvider);

		// Each adapter that is also an injection target (MyUsersAdapter here, AttentionFansAdapter
		// and ProfitListAdapter next) receives only ApiService through its injector.
		this.myUsersAdapterMembersInjector = MyUsersAdapter_MembersInjector
				.create(provideApiServiceProvider);

		this.attentionFansAdapterMembersInjector = AttentionFansAdapter_MembersInjector
				.create(provideApiServiceProvider);

		this.profitListAdapterMembersInjector = ProfitListAdapter_MembersInjector
				.create(provideApiServiceProvider);

		// The TouZhuEnsure adapter provider must exist before the injector on the next statement,
		// which captures it.
		this.provideTouZhuEnsureAdapterProvider = AdapterModule_ProvideTouZhuEnsureAdapterFactory
				.create(builder.adapterModule);

		this.touZhuEnsureMembersInjector = TouZhuEnsure_MembersInjector
				.create(provideTouZhuEnsureAdapterProvider, provideApiServiceProvider);

		this.provideProgrammeSubmitAdapterProvider = AdapterModule_ProvideProgrammeSubmitAdapterFactory
				.create(builder.adapterModule);

		this.programmeSubmitMembersInjector = ProgrammeSubmit_MembersInjector
				.create(provideProgrammeSubmitAdapterProvider, provideApiServiceProvider);

		// The authentication and account screens from Loading through BindBankCard below each
		// receive ApiService alone.
		this.loadingMembersInjector = Loading_MembersInjector
				.create(provideApiServiceProvider);

		this.loginMembersInjector = Login_MembersInjector
				.create(provideApiServiceProvider);

		this.jCFootBallMembersInjector = JCFootBall_MembersInjector
				.create(provideApiServiceProvider);

		this.provideCouponAdapterProvider = AdapterModule_ProvideCouponAdapterFactory
				.create(builder.adapterModule);

		// UseCoupon is wired with ApiService and a coupon adapter, in that order.
		this.useCouponMembersInjector = UseCoupon_MembersInjector
				.create(provideApiServiceProvider, provideCouponAdapterProvider);

		this.registerMembersInjector = Register_MembersInjector
				.create(provideApiServiceProvider);

		this.sendCodeMembersInjector = SendCode_MembersInjector
				.create(provideApiServiceProvider);

		this.setPswNicknameMembersInjector = SetPswNickname_MembersInjector
				.create(provideApiServiceProvider);

		this.forgetPswMembersInjector = ForgetPsw_MembersInjector
				.create(provideApiServiceProvider);

		this.modifyNicknameMembersInjector = ModifyNickname_MembersInjector
				.create(provideApiServiceProvider);

		this.modifyPswMembersInjector = ModifyPsw_MembersInjector
				.create(provideApiServiceProvider);

		this.bindPhoneMembersInjector = BindPhone_MembersInjector
				.create(provideApiServiceProvider);

		this.bindIdentifyMembersInjector = BindIdentify_MembersInjector
				.create(provideApiServiceProvider);

		this.bindBankCardMembersInjector = BindBankCard_MembersInjector
				.create(provideApiServiceProvider);

		this.jCFootballDrawMembersInjector = JCFootballDraw_MembersInjector
				.create(provideApiServiceProvider);

		this.provideShengFuCaiAdapterProvider = AdapterModule_ProvideShengFuCaiAdapterFactory
				.create(builder.adapterModule);

		// SFC takes ApiService first, then the adapter from provideShengFuCaiAdapterProvider.
		this.sFCMembersInjector = SFC_MembersInjector
				.create(provideApiServiceProvider, provideShengFuCaiAdapterProvider);

		this.tiXianMembersInjector = TiXian_MembersInjector
				.create(provideApiServiceProvider);

		this.provideShengFuCaiEnsureAdapterProvider = AdapterModule_ProvideShengFuCaiEnsureAdapterFactory
				.create(builder.adapterModule);

		// SFCEnsure's injector is wired with only its adapter and no ApiService. The same
		// one-dependency pattern is used for JCFootballEnsure, JCBasketBallEnsure, BeiDanEnsure,
		// WorldCupEnsure, Enter11x5 and Channel.
		this.sFCEnsureMembersInjector = SFCEnsure_MembersInjector
				.create(provideShengFuCaiEnsureAdapterProvider);

		this.provideDrawNoticeAdapterProvider = AdapterModule_ProvideDrawNoticeAdapterFactory
				.create(builder.adapterModule);

		this.drawNoticeMembersInjector = DrawNotice_MembersInjector
				.create(provideDrawNoticeAdapterProvider, provideApiServiceProvider);

		this.provideDrawNumHistroryAdapterProvider = AdapterModule_ProvideDrawNumHistroryAdapterFactory
				.create(builder.adapterModule);

		// The adapter and ApiService order here is the reverse of DrawNotice just above. Each
		// matches its own injector's create.
		this.drawNumberHistoryMembersInjector = DrawNumberHistory_MembersInjector
				.create(provideApiServiceProvider, provideDrawNumHistroryAdapterProvider);

		this.provideJCFootballEnsureAdapterProvider = AdapterModule_ProvideJCFootballEnsureAdapterFactory
				.create(builder.adapterModule);

		this.jCFootballEnsureMembersInjector = JCFootballEnsure_MembersInjector
				.create(provideJCFootballEnsureAdapterProvider);

		// Both HeMaiDetail adapter providers are assigned before its injector, because the
		// three-argument create below captures them together.
		this.provideHMHaoMaAdapterProvider = AdapterModule_ProvideHMHaoMaAdapterFactory
				.create(builder.adapterModule);

		this.provideHMCanYuRenAdapterProvider = AdapterModule_ProvideHMCanYuRenAdapterFactory
				.create(builder.adapterModule);

		// Three dependencies: ApiService, the HMHaoMaAdapter provider, and the HMJoinAdapter
		// provider stored as provideHMCanYuRenAdapterProvider.
		this.heMaiDetailMembersInjector = HeMaiDetail_MembersInjector
				.create(provideApiServiceProvider, provideHMHaoMaAdapterProvider, provideHMCanYuRenAdapterProvider);

		this.provideTicketDetailAdapterProvider = AdapterModule_ProvideTicketDetailAdapterFactory
				.create(builder.adapterModule);

		// Reuses the HMJoinAdapter provider from HeMaiDetail's wiring along with the ticket detail
		// provider. Both must stay above this line. Since neither is cached, this screen does not
		// share adapter objects with HeMaiDetail or TicketDetail.
		this.buyRecordDetailMembersInjector = BuyRecordDetail_MembersInjector
				.create(provideTicketDetailAdapterProvider, provideApiServiceProvider,provideHMCanYuRenAdapterProvider);

		this.prizeYouHuaMembersInjector = PrizeYouHua_MembersInjector
				.create(provideApiServiceProvider);

		this.jCBasketballMembersInjector = JCBasketball_MembersInjector
				.create(provideApiServiceProvider);

		this.provideJCBasketBallEnsureAdapterProvider = AdapterModule_ProvideJCBasketBallEnsureAdapterFactory
				.create(builder.adapterModule);

		// Ensure-style injector wired with its adapter only, as with SFCEnsure.
		this.jCBasketBallEnsureMembersInjector = JCBasketBallEnsure_MembersInjector
				.create(provideJCBasketBallEnsureAdapterProvider);

		this.provideRechargeAdapterProvider = AdapterModule_ProvideRechargeAdapterFactory
				.create(builder.adapterModule);

		this.rechargeMembersInjector = Recharge_MembersInjector
				.create(provideApiServiceProvider, provideRechargeAdapterProvider);

		this.jCBasketballDrawMembersInjector = JCBasketballDraw_MembersInjector
				.create(provideApiServiceProvider);

		this.beiDanDrawMembersInjector = BeiDanDraw_MembersInjector
				.create(provideApiServiceProvider);

		this.beiDanMembersInjector = BeiDan_MembersInjector
				.create(provideApiServiceProvider);

		this.provideBeiDanEnsureAdapterProvider = AdapterModule_ProvideBeiDanEnsureAdapterFactory
				.create(builder.adapterModule);

		// BeiDanEnsure gets only its ensure adapter; the draw and main BeiDan screens above get
		// only ApiService.
		this.beiDanEnsureMembersInjector = BeiDanEnsure_MembersInjector
				.create(provideBeiDanEnsureAdapterProvider);

		this.touZhuMembersInjector = TouZhu_MembersInjector
				.create(provideApiServiceProvider);

		this.followPayMembersInjector = FollowPay_MembersInjector
				.create(provideApiServiceProvider);

		// Reuses provideFollowAdapterProvider from FollowFragment's wiring rather than a separate
		// provider. Each injection still draws a fresh value from the factory.
		this.searchFollowMembersInjector = SearchFollow_MembersInjector
				.create(provideApiServiceProvider, provideFollowAdapterProvider);

		this.provideModifyHeadIconAdapterProvider = AdapterModule_ProvideModifyHeadIconAdapterFactory
				.create(builder.adapterModule);

		this.modifyHeadIconMembersInjector = ModifyHeadIcon_MembersInjector
				.create(provideApiServiceProvider, provideModifyHeadIconAdapterProvider);

		this.signMembersInjector = Sign_MembersInjector
				.create(provideApiServiceProvider);

		this.fDPersonPageMembersInjector = FDPersonPage_MembersInjector
				.create(provideApiServiceProvider);

		this.followDetailMembersInjector = FollowDetail_MembersInjector
				.create(provideApiServiceProvider);

		this.rewardMembersInjector = Reward_MembersInjector
				.create(provideApiServiceProvider);

		this.provideYJSetAdapterProvider = AdapterModule_ProvideYJSetAdapterFactory
				.create(builder.adapterModule);

		// YJSetActivity takes ApiService and its own YJSetAdapter provider, which is assigned on
		// the preceding statement.
		this.yJSetActivityMembersInjector = YJSetActivity_MembersInjector
				.create(provideApiServiceProvider, provideYJSetAdapterProvider);

		// Reuses the MyUsersAdapter provider from the MyUsersFragment wiring.
		this.searchMyUsersMembersInjector = SearchMyUsers_MembersInjector
				.create(provideApiServiceProvider, provideMyUsersAdapterProvider);

		// Reuses the AttentionFansAdapter provider from the AttentionFansFragment wiring.
		this.searchAttentionFansMembersInjector = SearchAttentionFans_MembersInjector
				.create(provideApiServiceProvider, provideAttentionFansAdapterProvider);

		// Assigned well after profitListAdapterMembersInjector. The two are independent, because
		// that injector never takes this provider.
		this.provideProfitListAdapterProvider = AdapterModule_ProvideProfitListAdapterFactory
				.create(builder.adapterModule);

		this.profitListMembersInjector = ProfitList_MembersInjector
				.create(provideApiServiceProvider, provideProfitListAdapterProvider);

		// Reads provideTicketDetailAdapterProvider, which was assigned earlier for
		// BuyRecordDetail. That earlier position is what makes it non-null here.
		this.ticketDetailMembersInjector = TicketDetail_MembersInjector
				.create(provideApiServiceProvider, provideTicketDetailAdapterProvider);

		this.worldCupMembersInjector = WorldCup_MembersInjector
				.create(provideApiServiceProvider);

		this.provideWorldCupEnsureAdapterProvider = AdapterModule_ProvideWorldCupEnsureAdapterFactory
				.create(builder.adapterModule);

		this.worldCupEnsureMembersInjector = WorldCupEnsure_MembersInjector
				.create(provideWorldCupEnsureAdapterProvider);

		this.provideEnter11x5AdapterProvider = AdapterModule_ProvideEnter11x5AdapterFactory
				.create(builder.adapterModule);

		// Last injector in initialize. It depends only on the Enter11x5 adapter provider assigned
		// just above.
		this.enter11x5MembersInjector = Enter11x5_MembersInjector
				.create(provideEnter11x5AdapterProvider);

	}

	/**
	 * Continues the wiring begun in initialize and relies on it having run. The FollowDetail
	 * fragments and YJReportFormDetailActivity below read provideApiServiceProvider, which only
	 * initialize assigns.
	 */
	@SuppressWarnings("unchecked")
	private void initialize2(final Builder builder) {

		this.provideChannelAdapterProvider = AdapterModule_ProvideChannelAdapterFactory
				.create(builder.adapterModule);

		// Channel is wired with its adapter alone, so injecting it never touches the network
		// chain.
		this.channelMembersInjector = Channel_MembersInjector
				.create(provideChannelAdapterProvider);

		this.followDetailSchemeFragmentMembersInjector = FollowDetailSchemeFragment_MembersInjector
				.create(provideApiServiceProvider);

		this.followDetailFollowListFragmentMembersInjector = FollowDetailFollowListFragment_MembersInjector
				.create(provideApiServiceProvider);

		this.provideYJReportFormDetailAdapterProvider = AdapterModule_ProvideYJReportFormDetailAdapterFactory
				.create(builder.adapterModule);

		// ApiService comes from initialize; the report detail adapter provider was assigned just
		// above in this method.
		this.yJReportFormDetailActivityMembersInjector = YJReportFormDetailActivity_MembersInjector
				.create(provideApiServiceProvider, provideYJReportFormDetailAdapterProvider);

	}

	/**
	 * Injection triggers ApiService creation if no earlier injection has, and also asks the
	 * HomeLotteryAdapter factory for a new value.
	 */
	@Override
	public void inject(HomeFragment fragment) {
		homeFragmentMembersInjector.injectMembers(fragment);
	}

	/**
	 * Fills only the ApiService dependency, using the cached instance once the network chain
	 * exists.
	 */
	@Override
	public void inject(MyFragment fragment) {
		myFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(BuyRecordFragment fragment) {
		buyRecordFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(HeMaiFragment fragment) {
		heMaiFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(FollowFragment fragment) {
		followFragmentMembersInjector.injectMembers(fragment);
	}

	/**
	 * Uses Dagger's no-op injector instead of a stored field. The fragment is left unchanged, no
	 * provider is read, and calling this never creates network objects.
	 */
	@Override
	public void inject(DaShenFragment fragment) {
		MembersInjectors.<DaShenFragment>noOp().injectMembers(fragment);
	}

	@Override
	public void inject(FundDetailsFragment fragment) {
		fundDetailsFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(FDPersonPageFragment fragment) {
		fDPersonPageFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(MyFollowFragment fragment) {
		myFollowFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(TGExhibitionFragment fragment) {
		tGExhibitionFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(MyUsersFragment fragment) {
		myUsersFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(YJDetailFragment fragment) {
		yJDetailFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(YJReportFormFragment fragment) {
		yJReportFormFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(AttentionFansFragment fragment) {
		attentionFansFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(RewardFragment fragment) {
		rewardFragmentMembersInjector.injectMembers(fragment);
	}

	/**
	 * Injects an adapter instance that the caller already holds; this component does not create it
	 * here. It fills the adapter's ApiService dependency.
	 */
	@Override
	public void inject(MyUsersAdapter adapter) {
		myUsersAdapterMembersInjector.injectMembers(adapter);
	}

	@Override
	public void inject(AttentionFansAdapter adapter) {
		attentionFansAdapterMembersInjector.injectMembers(adapter);
	}

	/**
	 * Fills the given ProfitListAdapter with ApiService only. It does not use
	 * provideProfitListAdapterProvider.
	 */
	@Override
	public void inject(ProfitListAdapter adapter) {
		profitListAdapterMembersInjector.injectMembers(adapter);
	}

	/**
	 * Supplies a TouZhuEnsureAdapter from an unscoped factory together with the shared ApiService.
	 */
	@Override
	public void inject(TouZhuEnsure ensure) {
		touZhuEnsureMembersInjector.injectMembers(ensure);
	}

	@Override
	public void inject(ProgrammeSubmit submit) {
		programmeSubmitMembersInjector.injectMembers(submit);
	}

	/**
	 * Loading needs only ApiService. If it is injected before any other screen, it pays for
	 * creating the whole network chain.
	 */
	@Override
	public void inject(Loading loading) {
		loadingMembersInjector.injectMembers(loading);
	}

	@Override
	public void inject(Login login) {
		loginMembersInjector.injectMembers(login);
	}

	@Override
	public void inject(JCFootBall ball) {
		jCFootBallMembersInjector.injectMembers(ball);
	}

	@Override
	public void inject(UseCoupon coupon) {
		useCouponMembersInjector.injectMembers(coupon);
	}

	@Override
	public void inject(Register register) {
		registerMembersInjector.injectMembers(register);
	}

	@Override
	public void inject(SendCode code) {
		sendCodeMembersInjector.injectMembers(code);
	}

	@Override
	public void inject(SetPswNickname nickname) {
		setPswNicknameMembersInjector.injectMembers(nickname);
	}

	@Override
	public void inject(ForgetPsw psw) {
		forgetPswMembersInjector.injectMembers(psw);
	}

	@Override
	public void inject(ModifyNickname nickname) {
		modifyNicknameMembersInjector.injectMembers(nickname);
	}

	@Override
	public void inject(ModifyPsw psw) {
		modifyPswMembersInjector.injectMembers(psw);
	}

	@Override
	public void inject(BindPhone phone) {
		bindPhoneMembersInjector.injectMembers(phone);
	}

	@Override
	public void inject(BindIdentify identify) {
		bindIdentifyMembersInjector.injectMembers(identify);
	}

	@Override
	public void inject(BindBankCard card) {
		bindBankCardMembersInjector.injectMembers(card);
	}

	@Override
	public void inject(JCFootballDraw draw) {
		jCFootballDrawMembersInjector.injectMembers(draw);
	}

	@Override
	public void inject(SFC sfc) {
		sFCMembersInjector.injectMembers(sfc);
	}

	@Override
	public void inject(TiXian xian) {
		tiXianMembersInjector.injectMembers(xian);
	}

	/**
	 * Supplies only an SFCEnsureAdapter. This call never reads ApiService and so never builds the
	 * network chain.
	 */
	@Override
	public void inject(SFCEnsure ensure) {
		sFCEnsureMembersInjector.injectMembers(ensure);
	}

	@Override
	public void inject(DrawNotice notice) {
		drawNoticeMembersInjector.injectMembers(notice);
	}

	@Override
	public void inject(DrawNumberHistory history) {
		drawNumberHistoryMembersInjector.injectMembers(history);
	}

	@Override
	public void inject(JCFootballEnsure ensure) {
		jCFootballEnsureMembersInjector.injectMembers(ensure);
	}

	/**
	 * Supplies ApiService plus one HMHaoMaAdapter and one HMJoinAdapter, each taken from its
	 * factory at injection time.
	 */
	@Override
	public void inject(HeMaiDetail detail) {
		heMaiDetailMembersInjector.injectMembers(detail);
	}

	/**
	 * Reads the same HMJoinAdapter provider as HeMaiDetail, but receives its own value from the
	 * factory.
	 */
	@Override
	public void inject(BuyRecordDetail detail) {
		buyRecordDetailMembersInjector.injectMembers(detail);
	}

	@Override
	public void inject(PrizeYouHua hua) {
		prizeYouHuaMembersInjector.injectMembers(hua);
	}

	@Override
	public void inject(JCBasketball basketball) {
		jCBasketballMembersInjector.injectMembers(basketball);
	}

	@Override
	public void inject(JCBasketBallEnsure ensure) {
		jCBasketBallEnsureMembersInjector.injectMembers(ensure);
	}

	@Override
	public void inject(Recharge recharge) {
		rechargeMembersInjector.injectMembers(recharge);
	}

	@Override
	public void inject(JCBasketballDraw draw) {
		jCBasketballDrawMembersInjector.injectMembers(draw);
	}

	@Override
	public void inject(BeiDanDraw draw) {
		beiDanDrawMembersInjector.injectMembers(draw);
	}

	@Override
	public void inject(BeiDan dan) {
		beiDanMembersInjector.injectMembers(dan);
	}

	@Override
	public void inject(BeiDanEnsure ensure) {
		beiDanEnsureMembersInjector.injectMembers(ensure);
	}

	@Override
	public void inject(TouZhu zhu) {
		touZhuMembersInjector.injectMembers(zhu);
	}

	@Override
	public void inject(FollowPay pay) {
		followPayMembersInjector.injectMembers(pay);
	}

	/**
	 * Gets its follow adapter from the same provider as FollowFragment, without sharing an
	 * instance through the component.
	 */
	@Override
	public void inject(SearchFollow follow) {
		searchFollowMembersInjector.injectMembers(follow);
	}

	@Override
	public void inject(ModifyHeadIcon icon) {
		modifyHeadIconMembersInjector.injectMembers(icon);
	}

	@Override
	public void inject(Sign sign) {
		signMembersInjector.injectMembers(sign);
	}

	@Override
	public void inject(FDPersonPage page) {
		fDPersonPageMembersInjector.injectMembers(page);
	}

	@Override
	public void inject(FollowDetail detail) {
		followDetailMembersInjector.injectMembers(detail);
	}

	@Override
	public void inject(Reward reward) {
		rewardMembersInjector.injectMembers(reward);
	}

	@Override
	public void inject(YJSetActivity activity) {
		yJSetActivityMembersInjector.injectMembers(activity);
	}

	@Override
	public void inject(SearchMyUsers users) {
		searchMyUsersMembersInjector.injectMembers(users);
	}

	@Override
	public void inject(SearchAttentionFans fans) {
		searchAttentionFansMembersInjector.injectMembers(fans);
	}

	@Override
	public void inject(ProfitList list) {
		profitListMembersInjector.injectMembers(list);
	}

	/**
	 * Reads the ticket detail adapter provider that BuyRecordDetail also reads, together with
	 * ApiService.
	 */
	@Override
	public void inject(TicketDetail detail) {
		ticketDetailMembersInjector.injectMembers(detail);
	}

	@Override
	public void inject(WorldCup cup) {
		worldCupMembersInjector.injectMembers(cup);
	}

	@Override
	public void inject(WorldCupEnsure ensure) {
		worldCupEnsureMembersInjector.injectMembers(ensure);
	}

	/**
	 * Supplies only the Enter11x5 adapter; no network objects are involved.
	 */
	@Override
	public void inject(Enter11x5 enter11x) {
		enter11x5MembersInjector.injectMembers(enter11x);
	}

	/**
	 * Fills Channel from provideChannelAdapterProvider only, which initialize2 assigned.
	 */
	@Override
	public void inject(Channel channel) {
		channelMembersInjector.injectMembers(channel);
	}

	/**
	 * Wired in initialize2, but it uses the ApiService singleton created by initialize's chain.
	 */
	@Override
	public void inject(FollowDetailSchemeFragment fragment) {
		followDetailSchemeFragmentMembersInjector.injectMembers(fragment);
	}

	@Override
	public void inject(FollowDetailFollowListFragment fragment) {
		followDetailFollowListFragmentMembersInjector
		.injectMembers(fragment);
	}

	/**
	 * Uses ApiService and the report detail adapter provider, both of which exist before any
	 * inject call because the constructor runs both initialize methods.
	 */
	@Override
	public void inject(YJReportFormDetailActivity activity) {
		yJReportFormDetailActivityMembersInjector
		.injectMembers(activity);
	}

	/**
	 * Collects the modules before construction. It is only reachable through
	 * DaggerAppComponent.builder(), because its constructor is private. Each setter returns the
	 * builder so calls can be chained before build().
	 */
	public static final class Builder {
		private CommonModule commonModule;
		private AdapterModule adapterModule;

		private Builder() {
		}

		/**
		 * Validates the modules and constructs the component. A missing CommonModule is an error,
		 * while a missing AdapterModule is replaced with a new default instance.
		 */
		public AppComponent build() {
			// No default is supplied for CommonModule, so the caller must set it. build() with it
			// unset throws IllegalStateException naming the module class.
			if (commonModule == null) {
				throw new IllegalStateException(CommonModule.class.getCanonicalName()
						+ " must be set");
			}
			// Defaults only the adapter module. Once build() has run, adapterModule stays set, so
			// a later build() on the same builder reuses the same AdapterModule.
			if (adapterModule == null) {
				this.adapterModule = new AdapterModule();
			}
			// Passes the builder itself. The constructor reads its module fields during initialize
			// and initialize2, and does not keep the builder afterward.
			return new DaggerAppComponent(this);
		}

		public Builder commonModule(CommonModule commonModule) {
			// Rejects null immediately through Preconditions.checkNotNull, so a null module fails
			// here rather than later in build() or in a factory.
			this.commonModule = Preconditions.checkNotNull(commonModule);
			return this;
		}

		/**
		 * Optional setter. Supplying a module replaces the default that build() would otherwise
		 * create; null is rejected the same way as for commonModule.
		 */
		public Builder adapterModule(AdapterModule adapterModule) {
			this.adapterModule = Preconditions.checkNotNull(adapterModule);
			return this;
		}
	}

}
