/*
 * Shows the paged draw-number history of one lottery, whose id and name arrive in the launching
 * Intent. Pull-down resets to page 0 and refills the list; scroll loading fetches the next page.
 * Each request asks for one row more than the page size, so setData can tell whether another page
 * exists and then drops that extra row. Every failure path rolls pageindex back, so the next
 * attempt retries the same page instead of skipping it.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.DrawNumHistroryAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.DrawNumHistoryInfo;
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

//历史开奖号码
public class DrawNumberHistory extends ToolBarActivity {

    @Inject
    ApiService apiService;

    @Inject
    DrawNumHistroryAdapter adapter;

    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    ListView mListView;

    String lotteryName;
    /**
     * Read in initData; it is 0 when the Intent carries no lotteryId.
     */
    int lotteryId;

    ArrayList<DrawNumHistoryInfo> lstInfo = new ArrayList<DrawNumHistoryInfo>();

    /**
     * Rows shown per page; each request asks for pagesize+1 rows.
     */
    int pagesize = 20;
    /**
     * Zero-based page number; multiplied by pagesize, it gives the request offset.
     */
    int pageindex = 0;
    private boolean isFirst = true;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);

        lotteryId = getIntent().getIntExtra("lotteryId", 0);
        lotteryName = getIntent().getStringExtra("lotteryName");
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.frag_buy_record, lotteryName);

        mListView = mypullToRefreshListView.getRefreshableView();
        // The pull-up gesture is off, so further pages come only through scroll loading.
        mypullToRefreshListView.setPullLoadEnabled(false);
        mypullToRefreshListView.setScrollLoadEnabled(true);
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(0));
        mListView.setDividerHeight(1);
        mListView.setVerticalScrollBarEnabled(true);
        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page and rows are reset before fetching because setData appends.
                pageindex = 0;
                lstInfo.clear();
                adapter.setData(lstInfo);
                getHistoryDrawNumber();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; the error and no-network paths undo it, so a failed
                // page is retried rather than skipped.
                pageindex++;
                getHistoryDrawNumber();
            }
        });
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on rows of lottery ids 601 and 607 do nothing; other rows open DrawDetail
                // with the row and the lottery name.
                if(lotteryId==601||lotteryId==607){
                    //这两个彩种不进入开奖详情
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("info", lstInfo.get(position));
                    intent.putExtra("lotteryName", lotteryName);
                    toActivity(intent, DrawDetail.class, false);
                }

            }
        });

        getHistoryDrawNumber();
    }


    private void getHistoryDrawNumber() {
        if (isFirst) {
            if(!ProcessView.showPbView(this, getContentLayout()))
                return;
        } else {
            // After the first load, connectivity is checked here. On failure it shows a toast,
            // undoes the page advance without going below 0, and stops both spinners.
            if(!NetUtils.isNetworkAvailable(context)) {
                showToast(R.string.no_available_network);
                if (pageindex > 0) pageindex--;
                mypullToRefreshListView.onPullDownRefreshComplete();
                mypullToRefreshListView.onPullUpRefreshComplete();
                return;
            }
        }

        // For example, page 2 with pagesize 20 requests 21 rows starting at offset 40.
        apiService.getHistoryDrawNumber(ParamUtils.getComParams(context), lotteryId, pageindex*pagesize, pagesize+1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<DrawNumHistoryInfo>>() {
                    @Override
                    public void onNext(List<DrawNumHistoryInfo> data) {
                        setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as the no-network path, so the next scroll retries this
                        // page.
                        if (pageindex > 0) pageindex--;
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        mypullToRefreshListView.onPullUpRefreshComplete();
                        ProcessView.loadError();
                    }
                });
    }

    private void setData(List<DrawNumHistoryInfo> data) {
        isFirst = false;
        mypullToRefreshListView.onPullDownRefreshComplete();
        mypullToRefreshListView.onPullUpRefreshComplete();
        // Fewer than 21 rows means this is the last page. Otherwise more pages exist, and the last
        // row is removed, so 21 rows become 20 shown.
        if (data.size() < pagesize+1) {
            mypullToRefreshListView.setHasMoreData(false);
        } else {
            mypullToRefreshListView.setHasMoreData(true);
            data.remove(data.size()-1);//删除加一请求最后的记录
        }

        // data.get(0) is reached only for non-empty data. The result of its doDrawNumHistoryData
        // for the whole page is what gets appended.
        if (!data.isEmpty()) {
            lstInfo.addAll(data.get(0).doDrawNumHistoryData(data));
        }
        // Tested on the accumulated rows, so an empty later page keeps the existing list on
        // screen.
        if (lstInfo.size() == 0) {
            ProcessView.noData("暂无开奖历史",false);
        } else {
            ProcessView.hidePbView();
        }
        adapter.setData(lstInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getHistoryDrawNumber();
    }
}
