/*
 * Reads needPayMoney from the starting intent, asks the server for coupons usable on that amount,
 * and shows them through the injected CouponAdapter. A tap returns the chosen item and finishes
 * the screen. Loading uses ProcessView over the content layout: it is shown before the request and
 * hidden when a non-empty list arrives; otherwise it switches to an empty or error state.
 * dataReload restarts the whole sequence.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.CouponAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.CouponData;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.ProcessView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the coupons usable for an order of needPayMoney yuan. The tapped coupon goes back to the
 * caller with RESULT_OK as the int extras "couponMoney" (its face value) and "id".
 */
public class UseCoupon extends ToolBarActivity {
    @Inject
    ApiService apiService;
    @Inject
    CouponAdapter adapter;

    /**
     * The amount passed by the caller under "needPayMoney", or 0 when the extra is absent; it is
     * sent unchanged to getUseCouponList.
     */
    long needPayMoney;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        needPayMoney = getIntent().getLongExtra("needPayMoney", 0);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_use_coupon, "使用彩金劵");
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponData coupon = adapter.getItem(position);
                Intent intent = new Intent();
                // The extra is put as an int, so the caller must read "couponMoney" with
                // getIntExtra; the cast narrows the field to int.
                intent.putExtra("couponMoney", (int) coupon.position);
                intent.putExtra("id", coupon.id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getCouponList();
    }

    private void getCouponList() {
        // When showPbView returns false, no request is made.
        if (!ProcessView.showPbView(context, getContentLayout()))
            return;
        apiService.getUseCouponList(ParamUtils.getComParams(context), needPayMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<CouponData>() {
                    @Override
                    public void onNext(CouponData data) {
                        // A failed reply, a null list and an empty list all end in the same
                        // no-data view, and the adapter keeps whatever rows it held before.
                        if (data.isSuccess() && data.couponList != null && data.couponList.size() > 0) {
                            ProcessView.hidePbView();
                            adapter.setData(data.couponList);
                        } else {
                            ProcessView.noData("暂无可用彩金劵", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.loadError();
                    }
                });
    }

    /**
     * Used to retry: it clears the current ProcessView state and repeats the request from the
     * start.
     */
    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getCouponList();
    }
}
