/*
 * Shows a paged list of reward records of one type in a pull-to-refresh list, with a total line
 * above it. setType is called before the fragment is shown; onActivityCreated injects the adapter
 * and ApiService, configures the list and marks the fragment prepared, and lazyLoad starts the
 * first request only when it is prepared, visible and still on its first load. rewardVoList asks
 * for a page plus one extra record, and setData uses that extra record to decide whether more
 * pages exist, appends to lstInfo and gives the whole list to the adapter. pageindex is shared by
 * the pull handlers, the request and the failure paths, which step it back when a load cannot
 * complete.
 */
package com.pelrorex.rainbow.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.RewardAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.RewardInfo;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.commons.utils.StringUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RewardFragment extends LazyFragment {
    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    ListView mListView;


    /**
     * Each request asks for pagesize + 1 records starting at pageindex * pagesize; with 20 and
     * pageindex 2, that means offset 40 and 21 records.
     */
    int pagesize = 20;
    int pageindex = 0;
    /**
     * Sent with every request and given to the adapter in onActivityCreated, so setType must be
     * called before then for the adapter to see it.
     */
    int type;

    @Inject
    RewardAdapter adapter;

    @Inject
    ApiService apiService;

    /**
     * Set at the end of onActivityCreated, after injection and list setup, so lazyLoad cannot use
     * the adapter or list earlier.
     */
    private boolean isPrepared = false;

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public Fragment setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Stays true until a page leaves lstInfo non-empty; while true, rewardVoList shows the loading
     * view and skips the network check, and lazyLoad may start a load. setData sets it back to
     * true whenever the list is empty.
     */
    private boolean isFirst = true;

    @Override
    public View initView(LayoutInflater mInflater, ViewGroup mContainer) {
        View view = mInflater.inflate(R.layout.frag_reward, mContainer, false);
        return view;
    }


    @Override
    protected void lazyLoad() {
        // lazyLoad can be reached more than once, and this guard lets a call fetch data only after
        // preparation, while visible, and before any non-empty page has arrived.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }

        // Gives the adapter the shared lstInfo before the first request, so it holds the same list
        // that setData later fills.
        adapter.setData(lstInfo);
        rewardVoList();
    }

    /**
     * Injection has to come before adapter.setType and mListView.setAdapter below, because both
     * use the injected adapter.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppApplication.getInstance().getAppComponent().inject(this);
        // TAG is the key under which rewardVoList registers its subscription with RxApiManager.
        TAG = RewardFragment.class.getSimpleName();
        mListView = mypullToRefreshListView.getRefreshableView();
        // Pull-up loading is off and scroll loading is on, so more pages come from scrolling to
        // the end rather than from a pull gesture.
        mypullToRefreshListView.setPullLoadEnabled(false);
        mypullToRefreshListView.setScrollLoadEnabled(true);
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(0x00000000));
        mListView.setDividerHeight(1);
        mListView.setVerticalScrollBarEnabled(true);
        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh restarts at offset zero and drops the held records, so the fresh first
                // page is not appended to old data.
                pageindex = 0;
                lstInfo.clear();
                rewardVoList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request; a failed load steps it back, so the next
                // attempt asks for the same page.
                pageindex++;
                rewardVoList();
            }
        });
        adapter.setType(type);
        mListView.setAdapter(adapter);
        isPrepared = true;
        textview.setVisibility(View.VISIBLE);
        // Called here as well, since the fragment may already be visible when it becomes prepared.
        lazyLoad();

    }

    /**
     * All records loaded so far, in page order; only pull-down refresh clears it.
     */
    ArrayList<RewardInfo> lstInfo = new ArrayList<>();

    private void rewardVoList() {
        // A first load shows only the loading view and skips the network check; a later load
        // without a network shows a toast, steps pageindex back without going below zero, and ends
        // both refresh indicators so the list does not keep spinning.
        if (isFirst) {
            ProcessView.showPbView(getActivity(), layout_content);
        } else if (!NetUtils.isNetworkAvailable(mContext)) {
            showToast(R.string.no_available_network);
            if (pageindex > 0) {
                pageindex--;
            }
            mypullToRefreshListView.onPullDownRefreshComplete();
            mypullToRefreshListView.onPullUpRefreshComplete();
            return;
        }
        // one extra item is requested to tell whether another page exists
        subscription = apiService.getRewardList(ParamUtils.getComParams(mContext), type, pageindex * pagesize, pagesize + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<RewardInfo>() {
                    @Override
                    public void onNext(RewardInfo rewardInfo) {
                        // The total line is rebuilt from each response's people and sumMoney, and
                        // the same space-padded values are passed to StringUtils.markRed as the
                        // parts to mark.
                        setData(rewardInfo.rewardVoList);
                        textview.setText(StringUtils.markRed("合计 " + rewardInfo.people + " 人，共 " + rewardInfo.sumMoney + " 元。",new String[]{" "+rewardInfo.people + " "," "+rewardInfo.sumMoney+" "}));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Steps back the failed page, ends both indicators and shows ProcessView's
                        // error state, leaving lstInfo as it was.
                        if (pageindex > 0) {
                            pageindex--;
                        }
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        ProcessView.loadError();
                    }
                });
        // Registers the subscription under TAG with RxApiManager.
        RxApiManager.get().add(TAG, subscription);
    }


    /**
     * Fewer than pagesize + 1 records means this is the last page. With pagesize 20, a reply of 21
     * means more exist, so the extra record is removed from the passed list and 20 are added; the
     * next page starts at the following offset and fetches that record again.
     */
    private void setData(List<RewardInfo> rewardVoList) {
        mypullToRefreshListView.onPullDownRefreshComplete();
        mypullToRefreshListView.onPullUpRefreshComplete();

        if (rewardVoList.size() < (pagesize + 1)) {
            mypullToRefreshListView.setHasMoreData(false);
        }else {
            mypullToRefreshListView.setHasMoreData(true);
            rewardVoList.remove(rewardVoList.size() - 1);
        }

        lstInfo.addAll(rewardVoList);

        // An empty list after appending shows the no-records message and keeps isFirst true, so
        // the next load shows the loading view again; otherwise the loading view is hidden.
        if (lstInfo.size() == 0) {
            isFirst = true;
            ProcessView.noData("暂无打赏记录", false);
        } else {
            isFirst = false;
            ProcessView.hidePbView();
        }
        adapter.setData(lstInfo);
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        rewardVoList();
    }

}
