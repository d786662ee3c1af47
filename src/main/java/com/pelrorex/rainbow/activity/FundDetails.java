/*
 * Shows the fund-detail screen on its own, with a toolbar titled 资金明细 over the tab and pager
 * layout. setupViewPager adds five FundDetailsFragment tabs for all, purchases, prizes, top-ups
 * and withdrawals, each filtered by its code. The codes match FragPagerActivity's FD_ values, so
 * both screens request the same filters in the same tab order.
 */
package com.pelrorex.rainbow.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.fragment.FundDetailsFragment;

import javax.inject.Inject;

/**
 * 资金明细界面
 */

public class FundDetails extends ToolBarActivity {

    /**
     * Bound to R.id.tabLayout, like FragPagerActivity which uses the same layout.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vPager)
    ViewPager vPager;

    // 全部
    public static final int ALL = 0;
    // 购彩
    public static final int GOU_CAI = 9999;
    // 中奖
    public static final int ZHONG_JIANG = 1006;
    // 充值
    public static final int CHONG_ZHI = 1013;
    // 提款
    public static final int TI_KUANG = 1002;

    @Inject
    ApiService apiService;

    @Override
    protected void initData(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        // The layout must be in place before setupViewPager, because the bound tabLayout and
        // vPager come from it.
        setToolBar(R.layout.act_frag_pager, "资金明细");

        setupViewPager();
        tabLayout.setupWithViewPager(vPager);
    }

    /**
     * Builds a new adapter on each call; for example, the third tab sends ZHONG_JIANG, 1006, to
     * its fragment.
     */
    private void setupViewPager() {
        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FundDetailsFragment().setRecordType(ALL), "全部");
        adapter.addFragment(new FundDetailsFragment().setRecordType(GOU_CAI), "购彩");
        adapter.addFragment(new FundDetailsFragment().setRecordType(ZHONG_JIANG), "中奖");
        adapter.addFragment(new FundDetailsFragment().setRecordType(CHONG_ZHI), "充值");
        adapter.addFragment(new FundDetailsFragment().setRecordType(TI_KUANG), "提款");

        vPager.setAdapter(adapter);
    }
}
