/*
 * Shows a paged, pull-to-refresh list of follow records for the type code given through setType,
 * and loads the first page lazily once views are ready and the fragment is visible. getFollowList
 * requests a page from ApiService on an IO thread and hands the result, on the main thread, to
 * setData. setData trims the look-ahead row, appends to lstInfo and updates the adapter and
 * overlay. pageindex and isFirst are shared state: pull-down resets the page and clears the list,
 * pull-up advances the page, and failures roll it back. Tapping a row opens FDPersonPage with that
 * row's userId.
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
import com.pelrorex.rainbow.activity.FDPersonPage;
import com.pelrorex.rainbow.adapter.AttentionFansAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.AttentionFansInfo;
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

public class AttentionFansFragment extends LazyFragment {
	@Inject
	AttentionFansAdapter adapter;

	@Inject
	ApiService apiService;
	@BindView(R.id.layout_content)
	FrameLayout layout_content;
	@BindView(R.id.mypullToRefreshListView)
	PullToRefreshListView mypullToRefreshListView;

	ListView mListView;

	/**
	 * Sent unchanged as the list type argument of every request, so set it through setType before
	 * the first load.
	 */
	int type;

	int pagesize = 20;
	/**
	 * Zero-based page number; the request offset is pagesize * pageindex.
	 */
	int pageindex = 0;

	private boolean isPrepared = false;
	/**
	 * Stays true until a non-empty list has been shown. It gates lazyLoad and decides whether
	 * getFollowList shows the full-page progress view or checks the network. It goes back to true
	 * if a result leaves the list empty.
	 */
	private boolean isFirst = true;

	ArrayList<AttentionFansInfo> lstInfo = new ArrayList<>();

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.frag_buy_record, container, false);
	}

	@Override
	protected void lazyLoad() {
		// Fetches only when views are bound, the tab is visible and nothing has been shown yet, so
		// returning to a tab that already has data does not refetch.
		if (!isPrepared || !isVisible || !isFirst) {
			return;
		}
		getFollowList();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come before adapter.init and setAdapter below, which use the injected
		// adapter.
		AppApplication.getInstance().getAppComponent().inject(this);
		TAG = AttentionFansFragment.class.getSimpleName();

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
						// The list is cleared and pushed to the adapter before the request, so old
						// rows disappear at once and setData appends to an empty list.
						pageindex = 0;
						lstInfo.clear();
						adapter.setData(lstInfo);
						getFollowList();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						pageindex++;
						getFollowList();
					}
				});
		adapter.init();
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The click position indexes lstInfo directly; that is the same list handed to the
				// adapter.
				AttentionFansInfo info = lstInfo.get(i);
				Intent intent = new Intent();
				intent.putExtra("userId", info.userId);
				toActivity(intent, FDPersonPage.class);
			}
		});

		// Set only after the listeners and adapter are in place. The lazyLoad call that follows
		// covers the case where the fragment became visible before its views were ready.
		isPrepared = true;
		lazyLoad();
	}

	public Fragment setType(int type) {
		this.type = type;
		return this;
	}

	private void getFollowList() {
		// The first load shows the full-page progress view and skips the network check. Later
		// loads without a network undo the page increment (never below zero), close both refresh
		// headers and return without a request.
		if (isFirst) {
			ProcessView.showPbView(getActivity(), layout_content);
		} else {
			if (!NetUtils.isNetworkAvailable(mContext)) {
				showToast(R.string.no_available_network);
				if (pageindex > 0) {
					pageindex--;
				}
				mypullToRefreshListView.onPullDownRefreshComplete();
				mypullToRefreshListView.onPullUpRefreshComplete();
				return;
			}
		}
		// Asks for pagesize + 1 rows starting at offset pagesize * pageindex; the extra row only
		// signals that another page exists. For pageindex 2 that is offset 40 and count 21.
		subscription = apiService
				.getFollowList(ParamUtils.getComParams(mContext), type, pagesize
						* pageindex, pagesize + 1, "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleObserver<AttentionFansInfo>() {
					@Override
					public void onNext(AttentionFansInfo info) {
						setData(info.followList);
					}

					@Override
					public void onError(Throwable e) {
						// Undoing the increment makes the next pull-up retry the same page; page 0
						// is left as is.
						if (pageindex > 0) {
							pageindex--;
						}
						mypullToRefreshListView.onPullDownRefreshComplete();
						mypullToRefreshListView.onPullUpRefreshComplete();
						ProcessView.loadError();
					}
				});
		// Registers the subscription under this fragment's TAG with RxApiManager.
		RxApiManager.get().add(TAG, subscription);
	}

	private void setData(List<AttentionFansInfo> lst) {
		mypullToRefreshListView.onPullDownRefreshComplete();
		mypullToRefreshListView.onPullUpRefreshComplete();
		// If 21 rows come back, the 21st is removed and scroll loading stays on. If 15 come back,
		// all are kept and scroll loading is turned off, because that was the last page.
		if (lst.size() < pagesize + 1)
			mypullToRefreshListView.setScrollLoadEnabled(false);
		else {
			mypullToRefreshListView.setScrollLoadEnabled(true);
			lst.remove(lst.size() - 1);

		}
		lstInfo.addAll(lst);
		// An empty accumulated list shows the no-data overlay and leaves isFirst true, so a later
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
		// Hides the overlay before refetching; while isFirst is still true, getFollowList shows
		// the progress view again.
		ProcessView.hidePbView();
		getFollowList();
	}
}
