/*
 * Match selection screen for 竞彩足球. initData binds the adapter to the application-wide list from
 * getLstGuoGuan. Picks made here therefore live in that shared list, and JCFootballEnsure reads
 * and edits the same list. MatchList drives the fetch: getMatchData, matchData(), then setData,
 * then showDays. Changing the play type refetches and drops all picks. btn_ensure checks the pick
 * count before moving on through toEnsure.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCFootBallAdapter;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 竞彩足球选号：按日期分组列出在售比赛，按当前玩法（100 胜平负、99 让球胜平负、101 总进球、98 混合投注、
 * 97 半全场、96 比分）选择，选择保存在 AppApplication 的 getLstGuoGuan() 里，确定后进入 JCFootballEnsure。
 * 从确认页再选一单（isFromEnsureActivity）时不再取数，确定后用 setResult 交回。
 */
public class JCFootBall extends MatchList<JCFootballInfo, JCFootBallAdapter> implements View.OnClickListener {

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        // Set by JCFootballEnsure's "再选一单"; it changes initView and the title behaviour.
        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        // Without an extra, the current play type of currentCaiPiao is used.
        wanFaType = getIntent().getIntExtra("wanFaType", currentCaiPiao.getCurrentWanfa().getType());
        // The application-wide list, not a copy made here, so picks survive into the ensure
        // screen.
        lstGame = AppApplication.getInstance().getLstGuoGuan();
        adapter = new JCFootBallAdapter(this, lstGame);
        adapter.setWanfaType(wanFaType);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_jc_football);
        layout.attachToActivity(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_allow_down = (ImageView) findViewById(R.id.iv_allow_down);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        layout_content = (FrameLayout) findViewById(R.id.layout_content);
        tv_selected_nun = (TextView) findViewById(R.id.tv_selected_nun);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        // One listener handles every button; onClick switches on the view id.
        for (int id : new int[]{R.id.tv_title, R.id.iv_allow_down, R.id.imb_left, R.id.imb_right, R.id.iv_clear, R.id.btn_ensure}) {
            findViewById(id).setOnClickListener(this);
        }
        // Title shows the lottery name and the name of the play type picked.
        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getWanfaByType(wanFaType).getName());
        expandableListView.setAdapter(adapter);
        // Opened from the ensure screen the shared list already holds the matches and the play
        // type is fixed, so nothing is fetched.
        if (isFromEnsureActivity) {
            iv_allow_down.setVisibility(View.GONE);
            tv_title.setClickable(false);
            notifyViews();
        } else {
            getMatchData();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_allow_down:
                // The play-type popup is created on first use and reused after that.
                if (popWinWanfa == null) {
                    popWinWanfa = newWanfaPop();
                }
                popWinWanfa.showAsDropDown(tv_title);
                break;
            case R.id.btn_ensure:
                // Counts picks in the shared list through JCFootballInfo.getSelectGameNum.
                int selectedNum = getSelectedNum();
                if (selectedNum == 0) {
                    showToast("请至少选择1场比赛");
                    return;
                }
                // One match is enough only when it is open for single bets in this play.
                if (selectedNum == 1 && JCFootballInfo.isSelectedSinglePass(JCFootballInfo.getSelectGameList(lstGame), wanFaType)[1]) {
                    showToast("请至少选择2场比赛");
                    return;
                }
                toEnsure(intent, JCFootballEnsure.class);
                break;
            case R.id.iv_clear:
                // Only matches that have picks are reset: options, display strings and banker
                // flags.
                for (JCFootballInfo game : JCFootballInfo.getSelectGameList(lstGame)) {
                    game.clearSelected();
                    game.selecValue = "";
                    game.selecValueSp = "";
                    game.isSelectedDan = false;
                    game.isCanDan = true;
                }
                // Refreshes the list and counters after the picks are cleared.
                notifyViews();
                break;
            case R.id.imb_left:
                finish();
                break;
            case R.id.imb_right:
                // Flag 0 selects the page the web view shows, unlike the ensure screen's 7 for the
                // agreement.
                intent.putExtra("flag", 0);
                toActivity(intent, WebViewActivity.class, false);
                break;
        }
    }

    /**
     * Another play type refetches the matches, which drops every selection.
     */
    @Override
    void changeWanfa(int type) {
        wanFaType = type;
        // Stores the new play type on currentCaiPiao as the current one, then builds the title
        // from it.
        currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(wanFaType));
        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfa().getName());
        // The adapter learns the new type before getMatchData returns new rows.
        adapter.setWanfaType(wanFaType);
        getMatchData();
    }

    @Override
    Observable<JCFootballInfo> matchData() {
        return apiService.getFootballData(ParamUtils.getComParams(context));
    }

    @Override
    void setData(JCFootballInfo info) {
        // The answer is prepared by doFootBallOneGameData before its matchData is grouped by day
        // in showDays.
        info.doFootBallOneGameData();
        showDays(info.matchData);
    }

    @Override
    public int getSelectedNum() {
        // Reads picks from the shared list, the same one the adapter edits.
        return JCFootballInfo.getSelectGameNum(lstGame);
    }
}
