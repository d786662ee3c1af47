/*
 * Lazily loaded tab that fetches a promotion summary once and renders counts and money totals,
 * plus one TextView per rebate line. onActivityCreated injects apiService, sets TAG and marks the
 * fragment prepared, then calls lazyLoad. lazyLoad starts the request only when the fragment is
 * prepared, visible and not yet filled. The request runs on the io scheduler and is delivered on
 * the main thread, and its subscription is registered under TAG with RxApiManager. setData clears
 * isFirst so later visibility changes don't refetch; dataReload retries after ProcessView has
 * shown an error.
 */
package com.pelrorex.rainbow.tuiguang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.yuanyuan.commons.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGExhibitionFragment extends LazyFragment {

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.layout_yj_rate_detail)
    LinearLayout layout_yj_rate_detail;
    @BindView(R.id.tv_user_amount)
    TextView tv_user_amount;
    @BindView(R.id.tv_consume_amount)
    TextView tv_consume_amount;
    @BindView(R.id.tv_fadan_amount)
    TextView tv_fadan_amount;
    @BindView(R.id.tv_yj_income)
    TextView tv_yj_income;
    @BindView(R.id.tv_available_yj)
    TextView tv_available_yj;
    @BindView(R.id.tv_exchanged_amount)
    TextView tv_exchanged_amount;

    /**
     * Becomes true only after injection, so lazyLoad cannot reach apiService before it is set.
     */
    private boolean isPrepared = false;

    @Inject
    ApiService apiService;

    /**
     * Stays true until a response has been rendered, so after a failed request the next lazyLoad
     * tries again.
     */
    private boolean isFirst = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_tg_exhibition, container, false);
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from LazyFragment. All three conditions must hold, so an already
        // filled tab returns without making a request.
        if (!isPrepared || !isVisible || !isFirst)
            return;
        getTGExhibition();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before the lazyLoad call below, because getTGExhibition
        // dereferences apiService.
        AppApplication.getInstance().getAppComponent().inject(this);

        // TAG is the key RxApiManager stores the subscription under, so it is set before any
        // request is made.
        TAG = TGExhibitionFragment.class.getSimpleName();

        isPrepared = true;
        lazyLoad();
    }

    /**
     * 获取推广馆一览数据
     */
    private void getTGExhibition() {
        ProcessView.showPbView(getActivity(), layout_content);
        // The result goes into the inherited subscription field. Work runs on io and callbacks
        // arrive on the main thread, so onNext can touch the views.
        subscription = apiService.getTGExhibition(ParamUtils.getComParams(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<TGExihibitionInfo>() {
            @Override
            public void onNext(TGExihibitionInfo tgExihibitionInfo) {
                ProcessView.hidePbView();
                setData(tgExihibitionInfo);
            }

            @Override
            public void onError(Throwable t) {
                // The error state comes from ProcessView, and isFirst stays true.
                ProcessView.loadError();
            }
        });
        RxApiManager.get().add(TAG, subscription);
    }

    private void setData(TGExihibitionInfo tgExihibitionInfo) {
        // Marks the data as loaded, so later lazyLoad calls return early.
        isFirst = false;

        // Each line passes the full text and then the number as a string to markRed. For example,
        // userCount 12 gives the text "12人" with the part "12".
        tv_user_amount.setText(StringUtils.markRed(tgExihibitionInfo.userCount + "人", tgExihibitionInfo.userCount + ""));
        tv_consume_amount.setText(StringUtils.markRed("（有过消费" + tgExihibitionInfo.buyUserCount + "人）", tgExihibitionInfo.buyUserCount + ""));
        tv_fadan_amount.setText(StringUtils.markRed(tgExihibitionInfo.sumMarketMoney + "元", tgExihibitionInfo.sumMarketMoney + ""));
        tv_yj_income.setText(StringUtils.markRed(tgExihibitionInfo.sumHireMoney + "元", tgExihibitionInfo.sumHireMoney + ""));
        tv_available_yj.setText(StringUtils.markRed(tgExihibitionInfo.hireMoney + "元", tgExihibitionInfo.hireMoney + ""));
        tv_exchanged_amount.setText(StringUtils.markRed(tgExihibitionInfo.hireMoneyToBancel + "元", tgExihibitionInfo.hireMoneyToBancel + ""));

        // The entries come back from getRebateList already rewritten as a lottery name, a
        // full-width colon and a percent value.
        List<String> rebateList = tgExihibitionInfo.getRebateList();
        for (int i = 0; i < rebateList.size(); i++) {
            String text = rebateList.get(i);
            // Splits on the full-width colon that getRebateList inserts; an entry without one is
            // skipped and adds no row.
            int index = text.indexOf("：");
            if (index != -1) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_light));
                textView.setTextSize(14);
                // For an entry like "name： 5%", the part passed to markRed is " 5%", everything
                // after the colon.
                textView.setText(StringUtils.markRed(text, text.substring(index + 1)));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a 10dp top margin, so there is spacing between
                // rows but none above the first.
                if (i != 0)
                    layoutParams.setMargins(0, DensityUtils.dp2px(mContext, 10), 0, 0);
                layout_yj_rate_detail.addView(textView, layoutParams);
            }
        }
    }

    @Override
    public void dataReload() {
        // Clears the current progress or error view before getTGExhibition shows the loading view
        // again.
        ProcessView.hidePbView();
        getTGExhibition();
    }
}
