/*
 * Hosts a tabbed ViewPager of list fragments for one of three screens chosen by the "classType"
 * Intent extra: purchase records, fund details or the user's follow orders. initData maps that
 * type to a toolbar title. initView sets the layout and calls setupViewPager, which fills a
 * FragPagerAdapter with one fragment per tab, each given its own filter code. It then links the
 * TabLayout to the pager. A type that no case matches, including the default 0, leaves the title
 * null and the adapter empty.
 */
package com.pelrorex.rainbow.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.fragment.BuyRecordFragment;
import com.pelrorex.rainbow.fragment.FundDetailsFragment;
import com.pelrorex.rainbow.fragment.MyFollowFragment;

/**
 * 资金明细和购买记录界面以及我的跟单界面
 */
public class FragPagerActivity extends ToolBarActivity {
    /**
     * Set only by initData's switch, and null for a classType that no case matches.
     */
    String title;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vPager)
    ViewPager vPager;

    /**
     * Record-type codes passed to BuyRecordFragment, one per tab of the purchase-record screen, in
     * tab order 0 to 4.
     */
    public static final int BR_ALL = 0;
    public static final int BR_DAI_GOU = 1;
    public static final int BR_HE_MAI = 2;
    public static final int BR_ZHUI_HAO = 3;
    public static final int BR_ZHONG_JIANG = 4;
    // 全部
    public static final int FD_ALL = 0;
    // 购彩
    public static final int FD_GOU_CAI = 9999;
    // 中奖
    public static final int FD_ZHONG_JIANG = 1006;
    // 充值
    public static final int FD_CHONG_ZHI = 1013;
    // 提款
    public static final int FD_TI_KUANG = 1002;
    public static final int HE_MAI = 0;
    public static final int HM_ZHAN_JI = 1;
    /**
     * Value 3 picks the follow-order screen, next to BUYRECPRD 1 and FUND_DETAIL 2 below.
     */
    public static final int MY_FOLLOW = 3;
    public static final int HM_JIN_DU = 0;
    // 进行中
    public static final int GONGING_ON = 0;
    // 已截止
    public static final int ENDED = 1;
    /**
     * Screen types matched against classType in both initData and setupViewPager.
     */
    public static final int BUYRECPRD = 1;
    public static final int FUND_DETAIL = 2;
    int classType;


    @Override
    protected void initData(AppComponent appComponent) {
        // Falls back to 0 when the extra is missing, and 0 matches none of the three screen cases.
        this.classType = getIntent().getIntExtra("classType",0);
        switch (classType) {
            case BUYRECPRD:
                title = "购买记录";
                break;
            case FUND_DETAIL:
                title = "资金明细";
                break;
            case MY_FOLLOW:
                title = "我的跟单";
                break;
        }

    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_frag_pager, title);

        setupViewPager();
        // Called after setupViewPager has set the adapter, so the TabLayout builds its tabs from
        // that adapter's pages.
        tabLayout.setupWithViewPager(vPager);
    }


    private void setupViewPager() {
        // Uses the support fragment manager because the pages are support-library fragments.
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        switch (classType) {
            case BUYRECPRD:
                // Tabs follow the order of the addFragment calls, and each tab gets its own
                // fragment instance with its own record type.
                adapter.addFragment(new BuyRecordFragment().setRecordType(BR_ALL), "全部");
                adapter.addFragment(new BuyRecordFragment().setRecordType(BR_DAI_GOU), "代购");
                adapter.addFragment(new BuyRecordFragment().setRecordType(BR_HE_MAI), "合买");
                adapter.addFragment(new BuyRecordFragment().setRecordType(BR_ZHUI_HAO), "追号");
                adapter.addFragment(new BuyRecordFragment().setRecordType(BR_ZHONG_JIANG), "中奖");
                break;
            case FUND_DETAIL:
                // Fund tabs pass the FD_ codes; for example, the 充值 tab sends 1013 and the 购彩 tab
                // sends 9999.
                adapter.addFragment(new FundDetailsFragment().setRecordType(FD_ALL), "全部");
                adapter.addFragment(new FundDetailsFragment().setRecordType(FD_GOU_CAI), "购彩");
                adapter.addFragment(new FundDetailsFragment().setRecordType(FD_ZHONG_JIANG), "中奖");
                adapter.addFragment(new FundDetailsFragment().setRecordType(FD_CHONG_ZHI), "充值");
                adapter.addFragment(new FundDetailsFragment().setRecordType(FD_TI_KUANG), "提款");
                break;
            case MY_FOLLOW:
                // Two tabs: in progress with type 0 and ended with type 1.
                adapter.addFragment(new MyFollowFragment().setType(GONGING_ON), "进行中");
                adapter.addFragment(new MyFollowFragment().setType(ENDED), "已截止");
                break;
        }

        vPager.setAdapter(adapter);
    }
}
