/*
 * Shows the 竞彩足球 draw results through JCDraw. JCDraw handles the date picker, loading view and
 * group expansion. Unlike the basketball screen, the answer passes through
 * doJingCaiFootBallGameResultData before it is put into lstInfo.
 */
package com.pelrorex.rainbow.activity;

import android.widget.BaseExpandableListAdapter;

import com.pelrorex.rainbow.adapter.JCFootBallDrawAdapter;
import com.pelrorex.rainbow.bean.JCFootBallDrawInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;

import java.util.List;

import rx.Observable;

//竞彩足球开奖结果
public class JCFootballDraw extends JCDraw<JCFootBallDrawInfo> {

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        lotteryName = getIntent().getStringExtra("lotteryName");
    }

    @Override
    BaseExpandableListAdapter newAdapter() {
        JCFootBallDrawAdapter adapter = new JCFootBallDrawAdapter(context);
        // The adapter gets lstInfo itself; JCDraw refills that list in place to change what is
        // shown.
        adapter.setList(lstInfo);
        return adapter;
    }

    @Override
    Observable<List<JCFootBallDrawInfo>> draw() {
        return apiService.getJingCaiFootballDraw(ParamUtils.getComParams(context), matchTime);
    }

    @Override
    List<JCFootBallDrawInfo> shown(List<JCFootBallDrawInfo> data) {
        // Reshapes the server answer before showDraw copies it into lstInfo.
        return JCFootBallDrawInfo.doJingCaiFootBallGameResultData(data);
    }
}
