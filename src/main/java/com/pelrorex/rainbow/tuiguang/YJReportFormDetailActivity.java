/*
 * Shows the consumption detail for one report-form day. initData injects dependencies and reads
 * the YJReportFormInfo passed in the "info" extra. initView fills the header from it and sets up a
 * pull-to-refresh list, and getDetailList fetches pages for info.date. Each page asks for one row
 * more than it shows, so setData can tell whether another page exists. Rows accumulate in lstInfo,
 * and the adapter gets that list after every page; isFirst decides whether a fetch shows the
 * progress view or only checks the network.
 */
package com.pelrorex.rainbow.tuiguang;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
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

public class YJReportFormDetailActivity extends ToolBarActivity{

	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_consumer_num)
	TextView tv_consumer_num;
	@BindView(R.id.tv_consume_amount)
	TextView tv_consume_amount;
	@BindView(R.id.tv_yj_income)
	TextView tv_yj_income;
	@BindView(R.id.mypullToRefreshListView)
	PullToRefreshListView mypullToRefreshListView;
	
	@Inject
	ApiService apiService;
	@Inject
	YJReportFormDetailAdapter adapter;
	
	ListView mListView;
	
	YJReportFormInfo info;
	int lotteryId;
	String lotteryName;
	ArrayList<YJReportFormDetailInfo> lstInfo = new ArrayList<>();
	int pagesize = 20;
	int pageindex = 0;
	private boolean isFirst = true;
	
	@Override
	protected void initData(AppComponent appComponent) {
		appComponent.inject(this);
		// Must run before initView, because intTitleView and every request read info; a missing
		// extra leaves info null.
		info = (YJReportFormInfo) getIntent().getSerializableExtra("info");
	}

	@Override
	protected void initView() {
		setToolBar(R.layout.act_yj_report_form_detail, "消费明细");
		intTitleView();
		initListView();
	}

	private void intTitleView() {
		tv_time.setText(info.date);
		tv_consumer_num.setText(info.countUser);
		tv_consume_amount.setText(info.countMoney);
		tv_yj_income.setText(info.commBlance);
	}

	private void initListView(){
		mListView = mypullToRefreshListView.getRefreshableView();
		// More rows load when the list is scrolled to its end, not through a pull-up gesture.
		mypullToRefreshListView.setPullLoadEnabled(false);
		mypullToRefreshListView.setScrollLoadEnabled(true);
		mListView.setCacheColorHint(0);
		mListView.setSelector(new ColorDrawable(0x00000000));
		mListView.setDividerHeight(1);
		mListView.setVerticalScrollBarEnabled(true);
		// 下拉刷新 上拉加载更多事件的监听
		mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A refresh restarts at offset 0 and empties the held rows, so setData rebuilds
				// the list instead of appending to old data.
				pageindex = 0;
				lstInfo.clear();
				getDetailList();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The next page comes from the rows already held: with 40 rows and pagesize 20,
				// pageindex becomes 2 and the request starts at offset 40.
				pageindex = lstInfo.size() / pagesize;
				getDetailList();
			}});
		mListView.setAdapter(adapter);
		getDetailList();
	}
	
	private void getDetailList(){
		// Until data has been shown, the progress view is used; after that only a network check
		// runs, and a failed check just closes both refresh indicators.
		if(isFirst){
			// When showPbView returns false, no request is sent.
			if(!ProcessView.showPbView(YJReportFormDetailActivity.this, getContentLayout()))
				return;
		}else{
			if(!NetUtils.isNetworkAvailable(context)){
				showToast(R.string.no_available_network);
				mypullToRefreshListView.onPullDownRefreshComplete();
				mypullToRefreshListView.onPullUpRefreshComplete();
				return;
			}
		}
		// Requests pagesize+1 rows from offset pageindex*pagesize, e.g. 21 rows from offset 40 for
		// page 2; the extra row only reveals whether more data exists.
		apiService.getYJReportFormDetail(ParamUtils.getComParams(context),info.date,pageindex*pagesize,pagesize+1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<YJReportFormDetailInfo>(){
					@Override
					public void onNext(YJReportFormDetailInfo data) {
						setData(data);
					}
					@Override
					public void onError(Throwable e) {
						mypullToRefreshListView.onPullDownRefreshComplete();
						mypullToRefreshListView.onPullUpRefreshComplete();
						ProcessView.loadError();
					}});
	}

	private void setData(YJReportFormDetailInfo data){
		isFirst = false;
		mypullToRefreshListView.onPullDownRefreshComplete();
		mypullToRefreshListView.onPullUpRefreshComplete();
		List<YJReportFormDetailInfo> dataList = data.list;
		// Fewer than 21 rows means the end was reached; exactly 21 means more exist, and the probe
		// row is dropped so at most 20 are appended.
		if(dataList.size() < pagesize+1){//所有数据已显示完
			mypullToRefreshListView.setHasMoreData(false);
		}else{
			mypullToRefreshListView.setHasMoreData(true);
			dataList.remove(dataList.size()-1);//列表中删除多个返回数据中的那一个，然后只显示20个数据
		}
		lstInfo.addAll(dataList);
		
		// An empty result with no earlier rows sets isFirst back to true, so the next fetch shows
		// the progress view again.
		if(lstInfo.size() == 0){
			isFirst = true;
			ProcessView.noData("暂无明细", false);
		}else{
			isFirst = false;
			ProcessView.hidePbView();
		}
		adapter.setData(lstInfo);
	}

	@Override
	public void dataReload() {
		// Clears the current state view, then refetches at the unchanged pageindex.
		ProcessView.hidePbView();
		getDetailList();
	}
}
