/*
 * Shows the issued-ticket details for one order. initData injects the service and the adapter and
 * reads the serial number and lottery id from the intent. initView sets up the list and starts the
 * request, so it depends on both having been done. The fetch runs on an IO thread, and its result
 * goes to the adapter on the main thread. A ProcessView overlay covers the loading, empty and
 * error states, and dataReload repeats the request.
 */
package com.pelrorex.rainbow.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.TicketDetailAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.TicketDetailInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketDetail extends ToolBarActivity {

    @Inject
    ApiService apiService;
    @Inject
    TicketDetailAdapter adapter;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Replaced in initData by the intent extra; getStringExtra returns null when the extra is
     * absent, so the empty default does not survive that case.
     */
    String serialNo = "";
    /**
     * Stays 0 when the intent carries no "lotteryId" extra, because getIntExtra falls back to that
     * default.
     */
    int lotteryId;

    @Override
    protected void initData(AppComponent component) {
        // Fills apiService and adapter; initView uses both, so this must happen first.
        component.inject(this);
        serialNo = getIntent().getStringExtra("serialNo");
        lotteryId = getIntent().getIntExtra("lotteryId", 0);

    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_use_coupon, "出票详情");
        // The divider takes the background colour and is 5dp tall, converted to pixels for the
        // current screen density, so cards appear separated by gaps.
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.background)));
        listView.setDividerHeight(DensityUtils.dp2px(context, 5));
        listView.setPadding(0, 0, 0, 0);
        listView.setAdapter(adapter);
        getTicketDetail();
    }

    private void getTicketDetail() {
        // If showPbView returns false, no request is made and the screen is left as it is.
        if (!ProcessView.showPbView(TicketDetail.this, getContentLayout()))
            return;
        // The network call runs on Schedulers.io, and the callbacks run on the main thread because
        // they touch views and the adapter.
        apiService.getTicketDetail(ParamUtils.getComParams(context), serialNo, lotteryId, 0, Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<TicketDetailInfo>() {
                    @Override
                    public void onNext(TicketDetailInfo ticketDetailInfo) {
                        // Assumes ticketDetail is non-null; an empty list shows the no-data
                        // overlay instead of clearing the adapter.
                        if(ticketDetailInfo.ticketDetail.size()>0){
                            ProcessView.hidePbView();
                            adapter.setData(ticketDetailInfo.ticketDetail);
                        }else{
                            ProcessView.noData("暂无数据",false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    @Override
    public void dataReload() {
        // Removes the current error or empty overlay so that getTicketDetail can show the progress
        // overlay again.
        ProcessView.hidePbView();
        getTicketDetail();
    }
}
