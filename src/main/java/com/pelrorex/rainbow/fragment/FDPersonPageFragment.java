/*
 * Shows one user's records as an expandable list that loads page by page as the user scrolls, with
 * a label shown when nothing has loaded. The user id comes from the hosting FDPersonPage in
 * onAttach. The list type comes from setType, which must run before onActivityCreated because the
 * adapter copies it there. Loading is lazy: onActivityCreated marks the view prepared and calls
 * lazyLoad, which asks for the first page once the fragment is visible. getPersonFDList requests a
 * page through the injected ApiService, and setData appends the results to two lists that the
 * adapter and click handler share.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.activity.FollowDetail;
import com.pelrorex.rainbow.adapter.FDPerPageRecyclerViewAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.FDPerPageFollowInfo;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.expandablerecyclerView.ExpRecyclerViewData;
import com.pelrorex.rainbow.widget.expandablerecyclerView.OnRecyclerViewListener;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 单个跟单人的跟单记录或者合买显示界面
 */

public class FDPersonPageFragment extends LazyFragment {


    /**
     * Filled by the app component's inject call in onActivityCreated, so it is null before then.
     */
    @Inject
    ApiService apiService;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The list inside the pull-to-refresh wrapper, taken from it in onActivityCreated.
     */
    RecyclerView recyclerView;

    /**
     * The request offset is pagesize * pageindex with a zero-based index, so pageindex 2 asks for
     * items starting at 40.
     */
    int pagesize = 20;
    int pageindex = 0;

    /**
     * Set at the end of onActivityCreated, once the views and adapter exist; lazyLoad does nothing
     * before that.
     */
    private boolean isPrepared = false;
    /**
     * Makes sure only the first visible load is requested automatically; setData also clears it.
     */
    private boolean isFirst = true;//是否第一次进入

    FDPerPageRecyclerViewAdapter adapter;
    /**
     * Holds one entry per loaded record, wrapping the record with its matchInfo children for the
     * adapter. It grows in the same order as lstInfo, so a group position indexes both.
     */
    List<ExpRecyclerViewData> lstExpRecyclerViewData = new ArrayList<>();
    List<FDPerPageFollowInfo> lstInfo = new ArrayList<>();


    /**
     * Sent with every request and copied into the adapter once; a value set after
     * onActivityCreated reaches the requests but not the adapter.
     */
    int type;
    // 跟单记录/合买大厅标示
    int userId;//用户id

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_fd_person_page, container, false);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from LazyFragment, so a load needs both the finished view setup and
        // visibility.
        if (!isPrepared || !isVisible) {
            return;
        }
        if (isFirst) {
            getPersonFDList();
            isFirst = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host context, so this fragment can only be attached to an FDPersonPage.
        userId = ((FDPersonPage) context).getUserId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, before any request can use apiService.
        AppApplication.getInstance().getAppComponent().inject(this);
        TAG = FDPersonPageFragment.class.getSimpleName();

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setPullLoadEnabled(true);//滑动自动加载
        pullToRefreshRecyclerView.setScrollLoadEnabled(true);// 滚动到底部自动加载
        // Only load-more is used; pull-down refresh is off, which is why onPullDownToRefresh is
        // empty.
        pullToRefreshRecyclerView.setPullRefreshEnabled(false);

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page index moves on before the request and is stepped back on failure,
                // so a failed page is requested again.
                pageindex++;
                getPersonFDList();
            }
        });


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        adapter = new FDPerPageRecyclerViewAdapter(mContext, lstExpRecyclerViewData);
        // The type is copied into the adapter only here.
        adapter.setType(type);
        adapter.setGroupClickable(false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnRecyclerViewListener.OnItemClickListener() {
            @Override
            public void onGroupItemClick(int groupPosition, int groupItemType, View view) {
            }

            @Override
            public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {
                // groupPosition indexes lstInfo directly, which relies on one group per record in
                // the same order.
                FDPerPageFollowInfo childData = lstInfo.get(groupPosition).matchInfo.get(childPosition);
                Intent intent = new Intent();
                intent.putExtra("serialNo", childData.serialNo);
                intent.putExtra("userId", childData.userId);
                intent.putExtra("userName", childData.userName);
                toActivity(intent, FollowDetail.class);
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);

        // The flag is set last so lazyLoad sees a finished setup; the call covers a fragment that
        // is already visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Returns this so the type can be set right at creation, as in new
     * FDPersonPageFragment().setType(t).
     */
    public Fragment setType(int type) {
        this.type = type;
        return this;
    }

    private void getPersonFDList() {
        // When offline it shows a toast and undoes the step taken by the pull-up, so the same page
        // is asked for next time. Both indicators are also ended so the loader does not keep
        // spinning.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(R.string.no_available_network);
            if (pageindex > 0) {
                pageindex--;
            }
            pullToRefreshRecyclerView.onPullDownRefreshComplete();
            pullToRefreshRecyclerView.onPullUpRefreshComplete();
        } else {
            // subscription and TAG come from the base class, and the request is registered with
            // RxApiManager under this fragment's TAG.
            subscription = apiService.getPersonFDList(ParamUtils.getComParams(mContext), userId, type, pagesize * pageindex, pagesize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<List<FDPerPageFollowInfo>>() {
                        @Override
                        public void onNext(List<FDPerPageFollowInfo> entity) {
                            setData(entity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same rollback as the offline case; pageindex never drops below zero,
                            // so a failed first page leaves it at 0.
                            if (pageindex > 0) {
                                pageindex--;
                            }
                            pullToRefreshRecyclerView.onPullDownRefreshComplete();
                            pullToRefreshRecyclerView.onPullUpRefreshComplete();
                        }
                    });
            RxApiManager.get().add(TAG, subscription);
        }
    }

    private void setData(List<FDPerPageFollowInfo> entity) {
        pullToRefreshRecyclerView.onPullDownRefreshComplete();
        pullToRefreshRecyclerView.onPullUpRefreshComplete();
        // An empty page marks the end: the toast appears only past the first page, and both
        // load-more modes are turned off so no further pages are requested.
        if (entity.size() == 0) {
            if (pageindex > 0) {
                showToast("已经到底了");
            }
            pullToRefreshRecyclerView.setPullLoadEnabled(false);
            pullToRefreshRecyclerView.setScrollLoadEnabled(false);
        }

        // Also cleared here, so a later visible lazyLoad after data has arrived does not request
        // the first page again.
        isFirst = false;
        lstInfo.addAll(entity);
        for (FDPerPageFollowInfo followInfo : entity) {
            lstExpRecyclerViewData.add(new ExpRecyclerViewData(followInfo, followInfo.matchInfo, true));
        }

        // Checks the accumulated list, so the label shows only when no page has returned anything.
        if (lstExpRecyclerViewData.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // The adapter receives the whole accumulated list each time, not just the new page.
        adapter.setAllDatas(lstExpRecyclerViewData);
    }
}
