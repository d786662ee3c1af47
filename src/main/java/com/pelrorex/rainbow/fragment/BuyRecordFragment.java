/*
 * Shows a paged, pull-to-refresh list of purchase records for the recordType given through
 * setRecordType, and loads the first page lazily once views are ready and the fragment is visible.
 * getBuyRecord requests a page on an IO thread and passes the list, on the main thread, to
 * setData. setData trims the look-ahead row, appends to lstInfo, updates the more-data flag and
 * overlay, and refreshes the adapter. Pull-down resets pageindex and clears the list, pull-up
 * advances pageindex, and network or request failures roll it back. Tapping a row opens
 * BuyRecordDetail with that row's serialNo.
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

import butterknife.BindView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BuyRecordDetail;
import com.pelrorex.rainbow.adapter.BuyRecordAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BuyRecordInfo;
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

public class BuyRecordFragment extends LazyFragment {
	@Inject
	BuyRecordAdapter adapter;

	@Inject
	ApiService apiService;

	@BindView(R.id.layout_content)
	FrameLayout layout_content;
	@BindView(R.id.mypullToRefreshListView)
	PullToRefreshListView mypullToRefreshListView;

	ListView mListView;

	/**
	 * Passed unchanged on every request, so set it through setRecordType before the first load.
	 */
	int recordType;

	int pagesize = 20;
	/**
	 * Zero-based page number; the offset sent is pagesize * pageindex.
	 */
	int pageindex = 0;

	private boolean isPrepared = false;
	/**
	 * True until a non-empty list is shown. It gates lazyLoad and picks the full-page progress
	 * view over the network check in getBuyRecord.
	 */
	private boolean isFirst = true;

	ArrayList<BuyRecordInfo> lstInfo = new ArrayList<>();

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.frag_buy_record, container, false);
	}

	@Override
	protected void lazyLoad() {
		// Loads only after views are bound, while visible and before any data is shown, so
		// revisiting a filled tab does not refetch.
		if (!isPrepared || !isVisible || !isFirst) {
			return;
		}
		getBuyRecord();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter must be injected before setAdapter below.
		AppApplication.getInstance().getAppComponent().inject(this);
		TAG = BuyRecordFragment.class.getSimpleName();

		mListView = mypullToRefreshListView.getRefreshableView();
		mypullToRefreshListView.setPullLoadEnabled(false);
		mypullToRefreshListView.setScrollLoadEnabled(true);
		mListView.setCacheColorHint(0);
		mListView.setSelector(new ColorDrawable(0x00000000));
		mListView.setDividerHeight(1);
		mListView.setVerticalScrollBarEnabled(true);

		mypullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Clearing and pushing the empty list to the adapter first makes stale
						// rows vanish at once; setData then appends the fresh page.
						pageindex = 0;
						lstInfo.clear();
						adapter.setData(lstInfo);
						getBuyRecord();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						pageindex++;
						getBuyRecord();
					}
				});

		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent();
				// The click position indexes lstInfo, the same list handed to the adapter.
				intent.putExtra("serialNo", lstInfo.get(i).serialNo);
				toActivity(intent, BuyRecordDetail.class);
			}
		});

		// The lazyLoad that follows covers a fragment that became visible before its views were
		// ready.
		isPrepared = true;
		lazyLoad();
	}

	public Fragment setRecordType(int recordType) {
		this.recordType = recordType;
		return this;
	}

	private void getBuyRecord() {
		// Later loads with no network undo the page increment (never below zero) and close both
		// headers without sending a request.
		if (isFirst) {
			ProcessView.showPbView(getActivity(), layout_content);
		} else {
			if (!NetUtils.isNetworkAvailable(mContext)) {
				showToast(R.string.no_available_network);
				if (pageindex > 0) pageindex--;
				mypullToRefreshListView.onPullDownRefreshComplete();
				mypullToRefreshListView.onPullUpRefreshComplete();
				return;
			}
		}
		// Requests pagesize + 1 rows from offset pagesize * pageindex; for pageindex 1 that is
		// offset 20 and count 21, and the extra row only shows whether another page exists.
		subscription = apiService
				.getBuyRecord(ParamUtils.getComParams(mContext),
						recordType, pagesize * pageindex, pagesize + 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<List<BuyRecordInfo>>() {
							   @Override
							   public void onNext(List<BuyRecordInfo> buyRecordInfo) {
								   setData(buyRecordInfo);
							   }

							   @Override
							   public void onError(Throwable e) {
								   // Rolling back makes the next pull-up retry the same page.
								   if (pageindex > 0) pageindex--;
								   mypullToRefreshListView.onPullDownRefreshComplete();
								   mypullToRefreshListView.onPullUpRefreshComplete();
								   ProcessView.loadError();
							   }
						   }
				);
		// Registers the subscription under this fragment's TAG with RxApiManager.
		RxApiManager.get().add(TAG, subscription);
	}

	private void setData(List<BuyRecordInfo> lst) {
		mypullToRefreshListView.onPullDownRefreshComplete();
		mypullToRefreshListView.onPullUpRefreshComplete();
		// With 21 rows back, the 21st is dropped and more data is flagged. With 15 back, all are
		// kept and the list is marked as having no more pages.
		if (lst.size() < pagesize + 1)
			mypullToRefreshListView.setHasMoreData(false);
		else {
			mypullToRefreshListView.setHasMoreData(true);
			lst.remove(lst.size() - 1);

		}
		lstInfo.addAll(lst);
		// An empty accumulated list shows the no-data overlay and keeps isFirst true, so a later
		// lazyLoad tries again.
		if (lstInfo.size() == 0) {
			isFirst = true;
			ProcessView.noData("暂无该项记录", false);
		} else {
			isFirst = false;
			ProcessView.hidePbView();
		}
		adapter.setData(lstInfo);
	}

	@Override
	public void dataReload() {
		// Hides the overlay and refetches the current page; while isFirst is still true, the
		// progress view is shown again.
		ProcessView.hidePbView();
		getBuyRecord();
	}
}
