/*
 * Shows the 竞彩篮球 draw results by plugging a basketball adapter and request into JCDraw. JCDraw
 * handles the date picker, the loading view and group expansion. shown() is not overridden, so the
 * list shows the server's answer as it comes.
 */
package com.pelrorex.rainbow.activity;

import android.widget.BaseExpandableListAdapter;

import com.pelrorex.rainbow.adapter.JCBasketBallDrawAdapter;
import com.pelrorex.rainbow.bean.JCBasketballDrawInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;

import java.util.List;

import rx.Observable;

//竞彩篮球开奖结果
public class JCBasketballDraw extends JCDraw<JCBasketballDrawInfo> {

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        lotteryName = getIntent().getStringExtra("lotteryName");
    }

    @Override
    BaseExpandableListAdapter newAdapter() {
        JCBasketBallDrawAdapter adapter = new JCBasketBallDrawAdapter(context);
        // The adapter is given lstInfo itself, and JCDraw.showDraw refills that same list in
        // place, so the refill is what changes the rows.
        adapter.setList(lstInfo);
        return adapter;
    }

    @Override
    Observable<List<JCBasketballDrawInfo>> draw() {
        return apiService.getJCBasketballDraw(ParamUtils.getComParams(context), matchTime);
    }
}
