/*
 * Shows HeMaiInfo entries, ordered by one of two tabs, as a paged list that loads more when
 * scrolled to the end. onActivityCreated injects dependencies, styles the status bar, adds the
 * tabs and the list listeners, and makes the first request. A tab change or a pull-down resets
 * pageindex and lstInfo before fetching, while a scroll load advances pageindex. getHeMai requests
 * a page on an IO thread, and setData appends it on the main thread. Whenever a request is not
 * made or fails, pageindex moves back by one, so the next scroll load asks for the same page
 * again.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.HeMaiDetail;
import com.pelrorex.rainbow.adapter.HeMaiAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.HeMaiInfo;
import com.pelrorex.rainbow.common.BaseFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合买大厅
 */
public class HeMaiFragment extends BaseFragment {
    /**
     * apiService and adapter are null until onActivityCreated calls inject(this).
     */
    @Inject
    ApiService apiService;
    @Inject
    HeMaiAdapter adapter;
    /**
     * Passed to ImmersionBar as its status bar view, both at creation and each time the fragment
     * is shown again.
     */
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Serves as the empty-state message and, through onViewClicked, as a retry button.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;


    ListView mListView;
    /**
     * 请求的类型 0 进度，1 战绩
     */
    int sort;
    /**
     * 每页显示数量
     */
    int pagesize = 20;
    /**
     * 页码
     */
    int pageindex = 0;
    /**
     * Rows shown so far. The adapter is given this list, and click positions index into it.
     */
    ArrayList<HeMaiInfo> lstInfo = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again repeats the status bar setup from onActivityCreated with the
        // same settings.
        if (!hidden) {//重新状态栏系统显示
            ImmersionBar.with(getActivity())
                    .keyboardEnable(false)
                    .navigationBarWithKitkatEnable(false)
                    .statusBarView(view_status)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_hemai, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //依赖注入
        AppApplication.getInstance().getAppComponent().inject(this);
        ImmersionBar.with(getActivity())
                .keyboardEnable(false)
                .navigationBarWithKitkatEnable(false)
                .statusBarView(view_status)
                .statusBarDarkFont(true)
                .init();
        // Tab positions 0 and 1 map to sort values 0 and 1 in the listener below.
        tabLayout.addTab(tabLayout.newTab().setText("进度 ↓"));
        tabLayout.addTab(tabLayout.newTab().setText("战绩 ↓"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both cases go back to page 0 and clear lstInfo before the request, so rows from
                // the other sort never mix in. Reselecting the current tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        sort = 0;
                        pageindex = 0;
                        lstInfo.clear();
                        adapter.setData(lstInfo);
                        getHeMai();
                        break;
                    case 1:
                        sort = 1;
                        pageindex = 0;
                        lstInfo.clear();
                        adapter.setData(lstInfo);
                        getHeMai();
                        break;
                    default:
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mListView = pullToRefreshListView.getRefreshableView();
        // More rows are loaded by scrolling to the end, not by pulling up.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A 5dp gap between items, converted to pixels for this screen.
        mListView.setDividerHeight(DensityUtils.dp2px(mContext, 5));
        mListView.setVerticalScrollBarEnabled(true);
        //刷新方式监听
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            //下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down empties lstInfo first, because setData only ever appends.
                pageindex = 0;
                lstInfo.clear();
                adapter.setData(lstInfo);
                getHeMai();
            }

            //加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before the request. If the page never arrives, getHeMai or onError
                // steps it back, for example from 2 to 1.
                pageindex++;
                getHeMai();
            }
        });
        //填充数据
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("serialNo", lstInfo.get(position).serialNo);
                toActivity(i, HeMaiDetail.class);
            }
        });
        // The first request is made right away, with sort 0 and page 0.
        getHeMai();
    }

    /**
     * Returns early when isNetWorkOK is false; otherwise it shows the loading text and fetches the
     * current page again without clearing lstInfo.
     */
    @OnClick(R.id.tv_no_data)
    public void onViewClicked() {
        //刷新数据
        if (!isNetWorkOK()) return;
        tv_no_data.setText(R.string.loading);
        tv_no_data.setVisibility(View.VISIBLE);
        getHeMai();
    }

    /**
     * Requests pagesize + 1 rows from offset pageindex * pagesize, so page 2 asks for 21 rows from
     * offset 40.
     */
    private void getHeMai() {
        // Without a network no request is made: the indicators are closed and pageindex is rolled
        // back, so a scroll load does not skip a page.
        if (!isNetWorkOK()) {
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.onPullUpRefreshComplete();
            if (pageindex > 0) pageindex--;
            return;
        }
        //获取参数 种类 以及页数
        apiService.getHeMai(ParamUtils.getComParams(mContext), sort, pageindex * pagesize, pagesize + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<HeMaiInfo>>() {
                    @Override
                    public void onNext(List<HeMaiInfo> list) {
                        // Both indicators are closed because the callback cannot tell a pull-down
                        // from a scroll load.
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                        setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from the scroll load, keeping page 0 as the floor.
                        if (pageindex > 0) pageindex--;
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                    }
                });
    }

    /**
     * Appends one received page to lstInfo and updates scroll loading and the empty-state text.
     */
    private void setData(List<HeMaiInfo> data) {
        List<HeMaiInfo> lst = data;
        // Fewer than 21 rows (with pagesize 20) is the last page, so scroll loading is switched
        // off. A full 21 switches it back on, and the extra row is removed from the received list.
        if (lst.size() < pagesize + 1) {
            pullToRefreshListView.setScrollLoadEnabled(false);
        } else {
            pullToRefreshListView.setScrollLoadEnabled(true);
            lst.remove(lst.size() - 1);
        }
        //刷新或者加载
        lstInfo.addAll(lst);
        // An empty merged list shows tv_no_data as a tap-to-refresh prompt; otherwise it is hidden
        // but still takes up its space.
        if (lstInfo.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("暂无合买信息，点击刷新");
        } else {
            tv_no_data.setVisibility(View.INVISIBLE);
        }
        // Hands the same lstInfo to the adapter after every merge.
        adapter.setData(lstInfo);
    }
}
