/*
 * Fragment that shows a paged, pull-to-refresh list of MyFollowInfo rows for one type, loaded
 * lazily. onActivityCreated injects dependencies, wires the list and adapter, marks the fragment
 * prepared and tries lazyLoad. lazyLoad fetches only when the fragment is also visible and nothing
 * has loaded yet. getMyFollowList asks apiService for one page plus one spare row; setData drops
 * the spare, appends the rest to lstInfo and updates the progress overlay. lstInfo is the one list
 * shared by the adapter, the refresh handlers and the row click.
 */
package com.pelrorex.rainbow.fragment;

import android.content.Intent;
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

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.adapter.MyFollowAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.MyFollowInfo;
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

/**
 * Paged list of the schemes the user copied, ongoing (type 0) or ended (type 1); a row opens the
 * user's copy as an order.
 */
public class MyFollowFragment extends LazyFragment {
	@Inject
	MyFollowAdapter adapter;

	@Inject
	ApiService apiService;

	FrameLayout layout_content;
	PullToRefreshListView mypullToRefreshListView;

	ListView mListView;

	/**
	 * Set through setType before onActivityCreated. That method copies it into the adapter, and
	 * every request sends it.
	 */
	int type;

	/**
	 * pageindex counts whole pages already loaded. The request offset is pagesize * pageindex.
	 */
	int pagesize = 20;
	int pageindex = 0;

	/**
	 * isPrepared becomes true only at the end of onActivityCreated, so an earlier lazyLoad does
	 * nothing. isFirst stays true until a response leaves lstInfo non-empty.
	 */
	private boolean isPrepared = false;
	private boolean isFirst = true;

	ArrayList<MyFollowInfo> lstInfo = new ArrayList<>();

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.frag_buy_record, container, false);
		layout_content = (FrameLayout) view.findViewById(R.id.layout_content);
		mypullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.mypullToRefreshListView);
		return view;
	}

	@Override
	protected void lazyLoad() {
		// isVisible comes from LazyFragment. All three conditions must hold, so becoming visible
		// again after data has arrived does not reload.
		if (!isPrepared || !isVisible || !isFirst) {
			return;
		}
		getMyFollowList();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must happen here, before adapter and apiService are used below; otherwise both
		// would still be null.
		AppApplication.getInstance().getAppComponent().inject(this);
		TAG = MyFollowFragment.class.getSimpleName();

		mListView = mypullToRefreshListView.getRefreshableView();
		// More pages are requested through scroll loading rather than a pull-up gesture.
		mypullToRefreshListView.setPullLoadEnabled(false);
		mypullToRefreshListView.setScrollLoadEnabled(true);
		mListView.setCacheColorHint(0);
		// A fully transparent selector hides the pressed-row highlight.
		mListView.setSelector(new ColorDrawable(0x00000000));
		mListView.setDividerHeight(1);
		mListView.setVerticalScrollBarEnabled(true);

		mypullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down restarts at page 0. lstInfo is emptied and handed to the
						// adapter before the request, so the old rows vanish at once.
						pageindex = 0;
						lstInfo.clear();
						adapter.setData(lstInfo);
						getMyFollowList();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The next page is derived from the rows already held. With pagesize 20
						// and 40 rows, 40 / 20 = 2, so the request starts at offset 2 * 20 = 40.
						pageindex = lstInfo.size() / pagesize;
						getMyFollowList();
					}
				});

		adapter.setType(type);
		adapter.setData(lstInfo);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent();
				// Position i indexes lstInfo directly. Only the row's serialNo is passed on, under
				// the key "serialNo".
				intent.putExtra("serialNo", lstInfo.get(i).serialNo);
				toActivity(intent, BuyRecordDetail.class);
			}
		});

		// Set last, once the list and adapter are ready. lazyLoad is then tried in case the
		// fragment is already visible.
		isPrepared = true;
		lazyLoad();
	}

	/**
	 * Returns this so the call can be chained where the fragment is created. It must run before
	 * onActivityCreated for the adapter to receive the type.
	 */
	public Fragment setType(int type) {
		this.type = type;
		return this;
	}

	private void getMyFollowList() {
		// The first load shows a full progress view over layout_content and skips the network
		// check. Later loads check the network first; if it is down, they close both refresh
		// indicators and send nothing.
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
		// 多请求一条，用于判断是否还有下一页
		subscription = apiService
				.getMyFollowList(ParamUtils.getComParams(mContext),
						type, pagesize * pageindex, pagesize + 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<List<MyFollowInfo>>() {
							   // Results and errors both arrive on the main thread, so views are
							   // touched directly here.
							   @Override
							   public void onNext(List<MyFollowInfo> list) {
								   setData(list);
							   }

							   @Override
							   public void onError(Throwable e) {
								   // On failure both refresh indicators close and the progress
								   // view shows its error state. lstInfo and pageindex stay as
								   // they were.
								   mypullToRefreshListView.onPullDownRefreshComplete();
								   mypullToRefreshListView.onPullUpRefreshComplete();
								   ProcessView.loadError();
							   }
						   }
				);
		// The request runs on the io scheduler. The subscription is registered with RxApiManager
		// under TAG, which onActivityCreated set to the class name.
		RxApiManager.get().add(TAG, subscription);
	}

	private void setData(List<MyFollowInfo> lst) {
		mypullToRefreshListView.onPullDownRefreshComplete();
		mypullToRefreshListView.onPullUpRefreshComplete();
		// With pagesize 20, receiving 21 rows means another page exists, so the 21st is dropped
		// and lstInfo stays on page boundaries. Receiving 20 or fewer marks this as the last page.
		if (lst.size() < pagesize + 1)
			mypullToRefreshListView.setHasMoreData(false);
		else {
			mypullToRefreshListView.setHasMoreData(true);
			lst.remove(lst.size() - 1);
		}
		lstInfo.addAll(lst);
		// If lstInfo is still empty, the no-data view is shown and isFirst stays true, so the next
		// load again uses the full progress view.
		if (lstInfo.size() == 0) {
			isFirst = true;
			ProcessView.noData("暂无跟单记录", false);
		} else {
			isFirst = false;
			ProcessView.hidePbView();
		}
		// The same lstInfo instance is passed again so the adapter redraws its rows.
		adapter.setData(lstInfo);
	}

	@Override
	public void dataReload() {
		ProcessView.hidePbView();
		getMyFollowList();
	}
}
