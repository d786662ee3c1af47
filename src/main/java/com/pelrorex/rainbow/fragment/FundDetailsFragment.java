/*
 * Shows one record type's fund details as a paged list that loads more when scrolled to the end.
 * onActivityCreated injects dependencies, sets up the list and its listeners, marks the fragment
 * prepared and calls lazyLoad, which fetches only while the fragment is prepared and visible and
 * nothing has been shown yet. getFundDetails asks ApiService for one page on an IO thread, and
 * setData merges a successful reply into lstInfo on the main thread. The adapter and the
 * item-click handler both read lstInfo. recordType, set through setRecordType, goes into every
 * request and is 0 if never set.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.adapter.FundDetailsAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.FundDetailsInfo;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FundDetailsFragment extends LazyFragment {
    /**
     * adapter and apiService stay null until onActivityCreated calls inject(this), so nothing may
     * use them before that.
     */
    @Inject
    FundDetailsAdapter adapter;
    @Inject
    ApiService apiService;

    /**
     * Filled by the view binding from the inflated layout; layout_content is the container
     * ProcessView is shown in.
     */
    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;

    /**
     * 记录类型
     */
    int recordType;
    /**
     * 每页显示数量
     */
    int pagesize = 20;
    /**
     * 页码
     */
    int pageindex = 0;

    /**
     * The inner ListView of the pull-to-refresh wrapper, taken in onActivityCreated.
     */
    ListView mListView;
    /**
     * 初始化是否完成
     */
    private boolean isPrepared = false;
    /**
     * 是否第一次加载
     */
    private boolean isFirst = true;
    /**
     * Every row loaded so far, in server order. The adapter is handed this same list, and
     * item-click positions index straight into it, so it has to match what the adapter shows.
     */
    ArrayList<FundDetailsInfo> lstInfo = new ArrayList<>();

    /**
     * Returns this so the call can be chained where the fragment is created; the value is read
     * again on each fetch.
     */
    public Fragment setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_buy_record, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: isPrepared turns true only at the end of onActivityCreated, so an
        // earlier call returns here before the views and adapter exist.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Once a non-empty page has arrived, isFirst is false and becoming visible again does not
        // refetch; an empty result sets it back to true, so the next visible pass tries again.
        if (isFirst) {
            getFundDetails();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before anything below touches adapter or apiService.
        AppApplication.getInstance().getAppComponent().inject(this);
        // TAG is the key this fragment's request subscription is registered under in RxApiManager.
        TAG = FundDetailsFragment.class.getSimpleName();
        mListView = mypullToRefreshListView.getRefreshableView();
        // More rows are loaded by scrolling to the end rather than by pulling up.
        mypullToRefreshListView.setPullLoadEnabled(false);
        mypullToRefreshListView.setScrollLoadEnabled(true);
        // A cache colour hint of 0 (transparent) and a transparent selector stop the list drawing
        // its own background while scrolling or pressed.
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setDividerHeight(1);
        mListView.setVerticalScrollBarEnabled(true);
        //刷新方式监听
        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            //下拉
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page 0; setData then clears lstInfo before it adds the
                // new rows.
                pageindex = 0;
                getFundDetails();
            }

            //加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page comes from the number of rows held. With 40 rows and pagesize 20,
                // pageindex becomes 2 and the request starts at offset 40.
                pageindex = lstInfo.size() / pagesize;
                getFundDetails();
            }
        });
        //填充数据
        adapter.setData(lstInfo);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with isScheme 0 ignore the tap; any other row opens BuyRecordDetail with
                // that row's serialNo.
                if (lstInfo.get(position).isScheme == 0) {
                    return;
                }
                Intent i = new Intent();
                i.putExtra("serialNo", lstInfo.get(position).serialNo);
                toActivity(i, BuyRecordDetail.class);
            }
        });
        // Set last, so lazyLoad only ever sees a fully configured list.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Requests pagesize + 1 rows starting at offset pageindex * pagesize. For page 1 that is 21
     * rows from offset 20; the extra row only tells setData whether another page exists.
     */
    private void getFundDetails() {
        //请求网路
        if (isFirst) {
            // On the first load ProcessView is shown over layout_content and the network check is
            // skipped. Later loads need a network: without one a toast is shown and both refresh
            // indicators are closed, so the list does not stay in its loading state.
            ProcessView.showPbView(getActivity(), layout_content);
        } else if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(R.string.no_available_network);//无网络
            mypullToRefreshListView.onPullDownRefreshComplete();
            mypullToRefreshListView.onPullUpRefreshComplete();
            return;
        }
        //传参
        subscription = apiService.getFundDetails(ParamUtils.getComParams(mContext), recordType, pageindex * pagesize, pagesize + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<FundDetailsInfo>() {
                    @Override
                    public void onNext(FundDetailsInfo info) {
                        // Both indicators are closed because this callback cannot tell whether a
                        // pull-down or a scroll load started the request.
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        // A reply that is not isSuccess shows its errorMessage and puts
                        // ProcessView in its error state; lstInfo is left unchanged.
                        if (info.isSuccess()) {
                            setData(info);
                        } else {
                            showToast(info.errorMessage);
                            ProcessView.loadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request lstInfo and pageindex stay as they were.
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        ProcessView.loadError();
                    }
                });
        RxApiManager.get().add(TAG, subscription);
    }

    private void setData(FundDetailsInfo data) {
        List list = data.list;
        //返回数量不足 pagesize + 1 时没有更多数据
        if (list.size() < pagesize + 1) {
            mypullToRefreshListView.setHasMoreData(false);
        } else {
            mypullToRefreshListView.setHasMoreData(true);
            //去除多余的一条
            list.remove(list.size() - 1);
        }
        //加载添加
        if (pageindex == 0) {
            // Page 0 (the first load or a pull-down) replaces the list; later pages append to it.
            lstInfo.clear();
        }
        lstInfo.addAll(list);

        // If the merged list is empty, the no-data message is shown and isFirst stays true, so the
        // next lazyLoad fetches again.
        if (lstInfo.size() == 0) {
            isFirst = true;
            ProcessView.noData("暂无该项记录", false);
        } else {
            isFirst = false;
            ProcessView.hidePbView();
        }
        // The same list is passed again and the adapter is notified, so it redraws with the merged
        // rows.
        adapter.setData(lstInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataReload() {
        // Fetches again with the current pageindex. Because isFirst may still be true,
        // getFundDetails can put the progress view back up.
        ProcessView.hidePbView();
        getFundDetails();
    }
}
