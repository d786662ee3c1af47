/*
 * Lists report-form summaries for the reportType chosen through setType, paging through
 * apiService.getYJReportForm into a pull-to-refresh list. The first load is lazy:
 * onActivityCreated injects dependencies, configures the list, sets isPrepared and calls lazyLoad.
 * lazyLoad fetches only when the fragment is also visible and nothing has been shown yet. Each
 * page requests one row more than it shows, to learn whether another page exists. pageindex is
 * rolled back when a request cannot be made or fails, and each subscription is registered with
 * RxApiManager under TAG.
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

public class YJReportFormFragment extends LazyFragment {

	@Inject
	YJReportFormAdapter adapter;
	@Inject
	ApiService apiService;
	
	@BindView(R.id.layout_content)
	FrameLayout layout_content;
	@BindView(R.id.mypullToRefreshListView)
	PullToRefreshListView mypullToRefreshListView;
	ListView mListView;
	
	int reportType = 1;
	int pagesize = 20;
	int pageindex = 0;
	private boolean isPrepared = false;
	private boolean isFirst = true;
	ArrayList<YJReportFormInfo> lstInfo = new ArrayList<>();
	
	/**
	 * Switching type discards the loaded rows, restarts at page 0 and fetches at once.
	 */
	public void setType(int type){
		reportType = type;
		pageindex = 0;
		lstInfo.clear();
		getYJReportForm();
	}
	
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.frag_buy_record, container, false);
	}

	@Override
	protected void lazyLoad() {
		// All three must hold: the views and adapter exist, the fragment is visible, and no rows
		// have been shown. Once data arrives, isFirst turns false and later visibility changes do
		// not refetch.
		if(isPrepared && isVisible && isFirst){
			// Gives the adapter the same lstInfo list that later pages append to.
			adapter.setData(lstInfo);
			getYJReportForm();
		}
	}

	/**
	 * 初始化视图控件数据，也就是在这个生命周期方法中，进行view的各种初始化工作。
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come before the list setup below, which sets adapter on the list.
		AppApplication.getInstance().getAppComponent().inject(this);
		// TAG is the key under which RxApiManager stores this fragment's requests.
		TAG = YJReportFormFragment.class.getSimpleName();
		
		mListView = mypullToRefreshListView.getRefreshableView();
		mypullToRefreshListView.setPullLoadEnabled(false);
		mypullToRefreshListView.setScrollLoadEnabled(true);
		mListView.setCacheColorHint(0);
		mListView.setSelector(new ColorDrawable(0x00000000));
		mListView.setDivider(new ColorDrawable(ContextCompat.getColor(mContext, R.color.background)));
		// Divider height and padding are 5dp, converted to pixels for the screen density.
		mListView.setDividerHeight(DensityUtils.dp2px(mContext, 5));
		mListView.setVerticalScrollBarEnabled(true);
		mListView.setPadding(DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5), DensityUtils.dp2px(mContext, 5));
		// 下拉刷新 上拉加载更多事件的监听
		mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageindex = 0;
				lstInfo.clear();
				getYJReportForm();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Advances the page before fetching; getYJReportForm decrements it again if there
				// is no network or the request fails, so a retry uses the same offset.
				pageindex++;
				getYJReportForm();
			}});
		mListView.setAdapter(adapter);
		isPrepared = true;	//标志懒加载变量
		lazyLoad();
	}
	
	private void getYJReportForm(){
		// While isFirst holds, the progress view is shown over layout_content and the request goes
		// ahead without a network check.
		if(isFirst)
			ProcessView.showPbView(getActivity(), layout_content);
		else if(!NetUtils.isNetworkAvailable(mContext)){
			showToast(R.string.no_available_network);
			if(pageindex > 0) pageindex--;
			mypullToRefreshListView.onPullDownRefreshComplete();
			mypullToRefreshListView.onPullUpRefreshComplete();
			return;
		}
		// Asks for pagesize+1 rows from offset pageindex*pagesize; for pageindex 1 that is 21 rows
		// from offset 20.
		subscription = apiService.getYJReportForm(ParamUtils.getComParams(mContext),reportType,pageindex*pagesize,pagesize+1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<YJReportFormInfo>(){
					@Override
					public void onNext(YJReportFormInfo data) {
						setData(data);
					}
					@Override
					public void onError(Throwable e) {
						if(pageindex > 0) pageindex--;
						mypullToRefreshListView.onPullDownRefreshComplete();
						mypullToRefreshListView.onPullUpRefreshComplete();
						ProcessView.loadError();
					}});
		RxApiManager.get().add(TAG, subscription);
	}
	
	private void setData(YJReportFormInfo data){
		mypullToRefreshListView.onPullDownRefreshComplete();
		mypullToRefreshListView.onPullUpRefreshComplete();
		List<YJReportFormInfo> dataList = data.reportList;
		// With 21 rows back, more data exists and the last row is removed so only 20 are appended;
		// fewer than 21 marks the end.
		if(dataList.size() < pagesize+1){//所有数据已显示完
			mypullToRefreshListView.setHasMoreData(false);
		}else{
			mypullToRefreshListView.setHasMoreData(true);
			dataList.remove(dataList.size()-1);//列表中删除多个返回数据中的那一个，然后只显示20个数据
		}
		lstInfo.addAll(dataList);
		
		// No rows at all resets isFirst, so the next fetch shows the progress view again and
		// lazyLoad may fetch again.
		if(lstInfo.size() == 0){
			isFirst = true;
			ProcessView.noData("暂无报表", false);
		}else{
			isFirst = false;
			ProcessView.hidePbView();
		}
		adapter.setData(lstInfo);
	}

	@Override
	public void dataReload() {
		ProcessView.hidePbView();
		getYJReportForm();
	}
}
