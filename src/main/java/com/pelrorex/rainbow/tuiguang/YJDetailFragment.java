/*
 * Lists the user's commission detail rows with pull-to-refresh and paged loading.
 * onActivityCreated injects apiService and adapter, sets up the list and its refresh listener,
 * then marks the fragment prepared and calls lazyLoad. lazyLoad starts the first request only when
 * the fragment is prepared and visible and isFirst still holds. Every request goes through
 * getYJDetail, whose successful reply reaches setData on the main thread. setData trims the extra
 * row, merges the rows into lstInfo (replacing them when pageindex is 0) and chooses between the
 * empty view and the list; lstInfo, pageindex and isFirst are the state these steps share.
 */
package com.pelrorex.rainbow.tuiguang;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.LazyFragment;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.RxApiManager;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:佣金明细
 */
public class YJDetailFragment extends LazyFragment {

    @Inject
    ApiService apiService;
    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    ListView mListView;
    @Inject
    YJDetailAdapter adapter;
    int pagesize = 20; //一页个数
    int pageindex = 0; //分页数
    private boolean isPrepared = false;
    /**
     * Stays true until a reply yields at least one row; while it is true, lazyLoad may start a
     * load, and getYJDetail shows the full progress view instead of checking the network.
     */
    private boolean isFirst = true;
    /**
     * Holds every row loaded so far, and the adapter is handed this same list.
     */
    ArrayList<YJDetailInfo> lstInfo = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.frag_buy_record, container, false);
        return v;
    }

    @Override
    protected void lazyLoad() {
        // Nothing is fetched until onActivityCreated has set isPrepared and the fragment is
        // visible; once a non-empty reply has cleared isFirst, later calls do nothing.
        if (!isPrepared || !isVisible) return;
        if (isFirst) {
            adapter.setData(lstInfo);
            getYJDetail();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the adapter is set on the list and before any request uses
        // apiService.
        AppApplication.getInstance().getAppComponent().inject(this);

        // TAG is set before the first request so the subscription is registered under this class
        // name.
        TAG = YJDetailFragment.class.getSimpleName();

        mListView = mypullToRefreshListView.getRefreshableView();
        mypullToRefreshListView.setPullLoadEnabled(false);
        mypullToRefreshListView.setScrollLoadEnabled(true);
        mListView.setCacheColorHint(0);
        // A transparent cache hint and selector remove the default pressed highlight; dividers
        // become 5 dp bands of the background color.
        mListView.setSelector(new ColorDrawable(0));
        mListView.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.background)));
        mListView.setDividerHeight(DensityUtils.dp2px(mContext, 5f));
        mListView.setVerticalScrollBarEnabled(true);
        mListView.setPadding(DensityUtils.dp2px(mContext, 5f), DensityUtils.dp2px(mContext, 5f), DensityUtils.dp2px(mContext, 5f), DensityUtils.dp2px(mContext, 5f));

        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull down restarts at page 0; the old rows are dropped when the reply arrives so
                // it replaces them instead of being appended.
                pageindex = 0;//获取最新数据
                getYJDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Integer division gives the next page: 40 loaded rows give page 2, so the request
                // starts at offset 40.
                pageindex = lstInfo.size() / pagesize;//获取下一页数据
                getYJDetail();
            }
        });
        mListView.setAdapter(adapter);

        // isPrepared is set only after the adapter and listener are in place, so the lazyLoad call
        // below may safely start a request.
        isPrepared = true;
        lazyLoad();
    }

    private void getYJDetail() {
        // The first load covers layout_content with the progress view and skips the network check;
        // later loads check the network first, and if it is down they end both refresh indicators
        // and return without a request.
        if (isFirst) {
            ProcessView.showPbView(getActivity(), layout_content);
        } else {
            if (!NetUtils.isNetworkAvailable(mContext)) {
                showToast(R.string.no_available_network);
                mypullToRefreshListView.onPullDownRefreshComplete();
                mypullToRefreshListView.onPullUpRefreshComplete();
                return;
            }
        }
        // one extra item is requested to find out whether another page exists
        subscription = apiService.getYJDetail(ParamUtils.getComParams(mContext), pageindex*pagesize, pagesize+1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<YJDetailInfo>() {
                    @Override
                    public void onNext(YJDetailInfo info) {
                        // A reply that reports failure shows its errorMessage, stops both
                        // indicators and shows the load-error view, leaving lstInfo unchanged.
                        if(info.isSuccess()){
                            YJDetailFragment.this.setData(info);
                        }else{
                            YJDetailFragment.this.showToast(info.errorMessage);
                            mypullToRefreshListView.onPullDownRefreshComplete();
                            mypullToRefreshListView.onPullUpRefreshComplete();
                            ProcessView.loadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        ProcessView.loadError();
                    }

                });
        RxApiManager.get().add(TAG, subscription);
    }
    private void setData(YJDetailInfo info){
        // Both indicators are ended because either pull direction may have started this request.
        mypullToRefreshListView.onPullDownRefreshComplete();
        mypullToRefreshListView.onPullUpRefreshComplete();
        List<YJDetailInfo> lstMXInfo = info.commDetailList;
        // With pagesize 20, a reply of 21 rows keeps 20 and allows more loading, while a reply of
        // 13 keeps all 13 and stops further loading.
        if (lstMXInfo.size() < pagesize+1) {
            mypullToRefreshListView.setHasMoreData(false);
        } else {
            mypullToRefreshListView.setHasMoreData(true);
            lstMXInfo.remove(lstMXInfo.size()-1);
        }
        // Page 0 comes from a first load or a pull down, so its rows replace the list instead of
        // extending it.
        if (pageindex == 0) {
            lstInfo.clear();
        }
        lstInfo.addAll(lstMXInfo);
        // An empty result sets isFirst back to true, so a later lazyLoad fetches again and shows
        // the progress view.
        if (lstInfo.size() == 0) {
            isFirst = true;
            ProcessView.noData("暂无明细", false);
        } else {
            isFirst = false;
            ProcessView.hidePbView();
        }
        adapter.setData(lstInfo);
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getYJDetail();
    }
}
