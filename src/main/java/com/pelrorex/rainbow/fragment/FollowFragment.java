/*
 * Loads paged rows of copySchemeList and a header of names from superManlist, and shows them in a
 * pull-to-refresh list. pageindex and lstInfo are the shared state: the first load, pull-down and
 * the empty-view tap reset them to page 0, and scrolling to the end moves to the next page. Every
 * reply is appended through setData, which also decides whether another page exists. A failed or
 * skipped request rolls pageindex back, so the next attempt asks for the same page. Tapping a row
 * opens FollowDetail, and tapping a name opens FDPersonPage.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.adapter.FollowAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.FollowInfo;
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
 * 大神推单：大神列表及可跟单的方案
 */
public class FollowFragment extends BaseFragment {
    /**
     * Null until the injection in onActivityCreated, so initView must not use it.
     */
    @Inject
    ApiService apiService;
    @Inject
    FollowAdapter adapter;
    LinearLayout ll_superman;
    TextView tv_no_data;
    PullToRefreshListView pullToRefreshListView;

    ListView mListView;
    /**
     * 每页显示数量
     */
    int pagesize = 20;
    /**
     * 页码
     */
    int pageindex = 0;
    /**
     * Holds every row loaded so far across pages. Clicks index into it, so the adapter is given
     * this same list after each change.
     */
    ArrayList<FollowInfo> lstInfo = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_follow, container, false);
        ll_superman = (LinearLayout) view.findViewById(R.id.ll_superman);
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //依赖注入
        AppApplication.getInstance().getAppComponent().inject(this);
        mListView = pullToRefreshListView.getRefreshableView();
        // Gesture pull-up is off; the next page loads when the list scrolls to its end, and
        // setData turns that on or off after each reply.
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setScrollLoadEnabled(true);
        // A cache hint of zero is transparent, so the list background does not flash dark while
        // scrolling.
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight(DensityUtils.dp2px(mContext, 5));
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            //下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageindex = 0;
                lstInfo.clear();
                // Pushing the emptied list clears the old rows while the new first page loads.
                adapter.setData(lstInfo);
                getSupermanList();
            }

            //加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is advanced before the request, and getSupermanList or onError
                // steps it back if the page never arrives.
                pageindex++;
                getSupermanList();
            }
        });
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into lstInfo.
                FollowInfo info = lstInfo.get(position);
                Intent intent = new Intent();
                intent.putExtra("serialNo", info.serialNo);
                intent.putExtra("userId", info.userId);
                intent.putExtra("userName", info.userName);
                intent.putExtra("minCopyMoney", info.minCopyMoney);
                toActivity(intent, FollowDetail.class);
            }
        });
        tv_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //刷新数据
                if (!isNetWorkOK()) return;
                // This text stays until setData either hides the view or sets its empty message.
                tv_no_data.setText(R.string.loading);
                pageindex = 0;
                lstInfo.clear();
                adapter.setData(lstInfo);
                getSupermanList();
            }
        });
        getSupermanList();
    }

    private void getSupermanList() {
        if (!isNetWorkOK()) {
            // Both indicators are stopped because either gesture may have started this call.
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.onPullUpRefreshComplete();
            // Stepping back only above 0 keeps a failed first page at 0.
            if (pageindex > 0) pageindex--;
            return;
        }
        // The scheme list pages with firstRow/fetchSize, asking for one row more to know if more exist.
        apiService.getFollow(ParamUtils.getComParams(mContext), pageindex * pagesize, pagesize + 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<FollowInfo>() {
                    @Override
                    public void onNext(FollowInfo bean) {
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                        // Only the first page rebuilds the header; superManlist on later pages is
                        // ignored.
                        if (pageindex == 0) {
                            setSuperman(bean.superManlist);
                        }
                        setData(bean.copySchemeList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                        if (pageindex > 0) pageindex--;
                    }
                });
    }

    /**
     * 大神头部：每位大神一个名字，点击进入个人主页
     */
    private void setSuperman(List<FollowInfo> list) {
        // Cleared first so that a refresh does not append a second set of names.
        ll_superman.removeAllViews();
        for (final FollowInfo info : list) {
            // Inflating against ll_superman without attaching gives the item that parent's layout
            // params, and addView below attaches it.
            View item = LayoutInflater.from(mContext).inflate(R.layout.layout_textview, ll_superman, false);
            ((TextView) item.findViewById(R.id.textview)).setText(info.userName);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", info.userId);
                    toActivity(intent, FDPersonPage.class);
                }
            });
            ll_superman.addView(item);
        }
    }

    private void setData(List<FollowInfo> lst) {
        // One extra row was requested. With pagesize 20, a reply of 21 rows means more exist, and
        // the 21st is dropped here because it comes back as the first row of the next page, which
        // starts at firstRow 20 * pageindex. A reply of 15 rows is the last page and turns scroll
        // loading off.
        if (lst.size() < pagesize + 1) {
            pullToRefreshListView.setScrollLoadEnabled(false);
        } else {
            pullToRefreshListView.setScrollLoadEnabled(true);
            // This removes the row from the reply's own list before the rows are copied into
            // lstInfo.
            lst.remove(lst.size() - 1);
        }
        lstInfo.addAll(lst);
        // The list is empty only when the first page came back with no rows.
        if (lstInfo.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("暂无大神方案，点击刷新");
        } else {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
            tv_no_data.setVisibility(View.INVISIBLE);
        }
        adapter.setData(lstInfo);
    }
}
