/*
 * Shows a pull-to-refresh list of draw notices fetched from ApiService, and opens a screen for the
 * tapped row chosen by that row's client lottery id. initData injects the service and adapter
 * before initView sets up the list and its listeners and starts the first load. getDrawNotice runs
 * the request on an io thread and delivers it on the main thread to setData. setData appends to
 * lstInfo, the one list that the adapter and the click handler both read. isFirst decides whether
 * a load is guarded by the full-screen progress view or by a network check.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.DrawNoticeAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.DrawNoticeInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//开奖公告
public class DrawNotice extends ToolBarActivity {

    @Inject
    ApiService apiService;

    @Inject
    DrawNoticeAdapter adapter;

    @BindView(R.id.mypullToRefreshListView)
    PullToRefreshListView mypullToRefreshListView;
    /**
     * The ListView inside the pull-to-refresh wrapper; set in initView and used for the adapter
     * and the item clicks.
     */
    ListView mListView;

    /**
     * Stays true until the first response arrives, so a failed first load keeps using the
     * progress-view path.
     */
    private boolean isFirst = true;

    /**
     * Backing rows, shared with the adapter, so a click position indexes the same rows that are on
     * screen.
     */
    ArrayList<DrawNoticeInfo> lstInfo = new ArrayList<DrawNoticeInfo>();

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);

    }

    @Override
    protected void initView() {
        setToolBar(R.layout.frag_buy_record, "开奖公告");

        mListView = mypullToRefreshListView.getRefreshableView();
        // Color 0 is fully transparent, so rows get no cache tint and no selector highlight.
        mListView.setCacheColorHint(0);
        mListView.setSelector(new ColorDrawable(0));
        mListView.setDivider(null);
        mListView.setVerticalScrollBarEnabled(true);
        mypullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first is needed because setData appends; without it each refresh would
                // duplicate every row.
                lstInfo.clear();
                adapter.setData(lstInfo);
                getDrawNotice();
            }

            // Left empty; this screen sends no paged requests, so pulling up loads nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("lotteryId", lstInfo.get(position).lotteryId);
                intent.putExtra("lotteryName", lstInfo.get(position).lotteryName);
                // Client id 30000 opens JCFootballDraw and 30006 opens JCBasketballDraw. 30005
                // opens BeiDanDraw with the row's issue added. Any other id opens
                // DrawNumberHistory. Every target receives lotteryId and lotteryName.
                if(lstInfo.get(position).clientLotteryId==30000) {
                    toActivity(intent, JCFootballDraw.class, false);
                }else if(lstInfo.get(position).clientLotteryId==30006) {
                    toActivity(intent, JCBasketballDraw.class, false);
                }else if(lstInfo.get(position).clientLotteryId==30005) {
                    intent.putExtra("issue", lstInfo.get(position).issue);
                    toActivity(intent, BeiDanDraw.class, false);
                }else{
                    toActivity(intent, DrawNumberHistory.class, false);
                }
            }
        });

        getDrawNotice();
    }


    private void getDrawNotice() {
        // On the first load, a false result from showPbView abandons the request. Later loads skip
        // it and, when the network is down, only stop the refresh spinner.
        if (isFirst) {
            if(!ProcessView.showPbView(this, getContentLayout()))
                return;
        } else {
            if(!isNetWorkOK()) {
                mypullToRefreshListView.onPullDownRefreshComplete();
                return;
            }
        }

        apiService.getDrawNotice(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<DrawNoticeInfo>() {
                    @Override
                    public void onNext(DrawNoticeInfo data) {
                        // The spinner is stopped on both success and error, so the pull header
                        // does not stay in its refreshing state.
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        setData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mypullToRefreshListView.onPullDownRefreshComplete();
                        ProcessView.loadError();
                    }
                });
    }

    private void setData(DrawNoticeInfo drawNoticeInfo) {
        isFirst = false;

        // The bean prepares its drawList before that list is appended to lstInfo.
        drawNoticeInfo.doDrawNoticeData();
        lstInfo.addAll(drawNoticeInfo.drawList);
        // Checked after appending, so the no-data view appears only when the whole list, not just
        // this response, is empty.
        if (lstInfo.size() == 0) {
            ProcessView.noData("暂无该项记录",false);
        } else {
            ProcessView.hidePbView();
        }
        adapter.setData(lstInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getDrawNotice();
    }
}
