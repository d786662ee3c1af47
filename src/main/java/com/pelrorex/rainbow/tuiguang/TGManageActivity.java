/*
 * Tabbed promotion-management screen: a ViewPager holds five fragments and a TabLayout mirrors it.
 * Page changes toggle the header, showing the search button only on page 2 and the report selector
 * only on page 4. Tapping the selector builds a popup on first use and reuses it afterwards. Its
 * day and month entries set the report fragment's type to 1 or 2, relabel the selector and dismiss
 * the popup, and dismissing restores the arrow icon. A tap on the title finishes the activity, and
 * the search button opens SearchMyUsers.
 */
package com.pelrorex.rainbow.tuiguang;

import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.FragPagerAdapter;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.widget.CustomPopWin;

public class TGManageActivity extends BaseActivity {

    public static final int TG_EXHIBITION = 0;
    public static final int ENDED = 1;

    @BindView(R.id.ibn_search)
    ImageButton ibn_search;
    @BindView(R.id.tv_report_forms)
    TextView tv_report_forms;
    @BindView(R.id.ll_report_forms)
    LinearLayout ll_report_forms;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vPager)
    ViewPager vPager;

    /**
     * Kept as a field so the popup handlers can switch this same pager fragment between the day
     * and month types.
     */
    YJReportFormFragment yYJReportFormFragment;

    @Override
    protected void initData(AppComponent appComponent) {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_tuiguang_manage);
        layout.attachToActivity(this);
        ButterKnife.bind(this);

        setupViewPager();
        // Tabs take their titles from the adapter's page titles, which is why setupViewPager runs
        // first.
        tabLayout.setupWithViewPager(vPager);

        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indices follow the order set in setupViewPager: 2 is MyUsersFragment and 4
                // is the report fragment. This callback is not fired for the initial page, so both
                // header views keep their layout visibility until the first page change.
                if (position == 2) {
                    ibn_search.setVisibility(View.VISIBLE);
                    ll_report_forms.setVisibility(View.GONE);
                } else if (position == 4) {
                    ibn_search.setVisibility(View.GONE);
                    ll_report_forms.setVisibility(View.VISIBLE);
                } else {
                    ibn_search.setVisibility(View.GONE);
                    ll_report_forms.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @RequiresApi(api = 19)
    @OnClick({R.id.tv_title, R.id.ibn_search, R.id.ll_report_forms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.ibn_search:
                toActivity(SearchMyUsers.class);
                break;
            case R.id.ll_report_forms:
                // vPopupWindow doubles as the built flag, because initPopWin assigns it and
                // popWinWanfa together.
                if (vPopupWindow == null)
                    initPopWin();
                // The arrow flips to the up icon while the popup is open; the dismiss listener
                // sets it back.
                iv_allow_down.setBackgroundResource(R.mipmap.ic_allow_up_white);
                popWinWanfa.showAsDropDown(tv_report_forms, 0, 0, 5);
                break;

        }
    }

    private void setupViewPager() {
        // Created apart from the other fragments so the field refers to the instance actually in
        // the pager. The order of the addFragment calls fixes the page indices that onPageSelected
        // checks.
        yYJReportFormFragment = new YJReportFormFragment();

        FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TGExhibitionFragment(), "推广一览");
        adapter.addFragment(new TGUrlFragment(), "获取链接");
        adapter.addFragment(new MyUsersFragment(), "我的用户");
        adapter.addFragment(new YJDetailFragment(), "佣金明细");
        adapter.addFragment(yYJReportFormFragment, "佣金报表");
        vPager.setAdapter(adapter);
    }

    /**
     * The popup's content view; while it is null, the popup hasn't been built yet.
     */
    View vPopupWindow;
    CustomPopWin popWinWanfa;

    private void initPopWin() {
        // Inflated with no parent because the popup window, not a view group, hosts this view.
        vPopupWindow = LayoutInflater.from(context).inflate(R.layout.pop_report_form, null);
        TextView tv_day = (TextView) vPopupWindow.findViewById(R.id.tv_day);
        TextView tv_month = (TextView) vPopupWindow.findViewById(R.id.tv_month);

        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 goes with the day report label and type 2 with the month label set in the
                // sibling handler.
                yYJReportFormFragment.setType(1);

                tv_report_forms.setText("日报表");
                popWinWanfa.dismiss();
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yYJReportFormFragment.setType(2);

                tv_report_forms.setText("月报表");
                popWinWanfa.dismiss();
            }
        });

        popWinWanfa = new CustomPopWin(context, vPopupWindow, 0.0, .3);
        popWinWanfa.setOnDismissListener(new PopupWindow.OnDismissListener() { //pop关闭时需要将背景样式复原
            @Override
            public void onDismiss() {
                iv_allow_down.setBackgroundResource(R.mipmap.ic_allow_down_white);
                popWinWanfa.dismiss();
            }
        });
    }

}
