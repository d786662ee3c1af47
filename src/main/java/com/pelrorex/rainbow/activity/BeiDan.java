/*
 * Fills the shared day list from the server and lets the user pick outcomes per match, then
 * forwards the picks to the confirmation page. matchData builds the request and setData prepares
 * the reply for display. Days are the groups and matches are the children of an expandable list,
 * and a header bar follows the topmost visible day. Changing the play type resets every pick, and
 * the bottom count is refreshed after each reset.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.BeiDanAdapter;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 北京单场选场页：按玩法(300-304)列出本期比赛，所选保存在AppApplication.getLstBeiDan()里，确定后进入BeiDanEnsure。
 * 从BeiDanEnsure再选一单进入(isFromEnsureActivity)时沿用已有的比赛、不能换玩法，确定后把结果带回。
 * 标题、列表等共用的控件也由ButterKnife绑定。
 */
public class BeiDan extends MatchList<BeiDanInfo, BeiDanAdapter> {

    /**
     * Header bar views: the date of the shown day and how many of its matches can be bet on;
     * hidden while the list is empty.
     */
    @BindView(R.id.datetextview)
    TextView datetextview;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.layout_indicator)
    LinearLayout layout_indicator;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        // When reopened from BeiDanEnsure the shared list already holds the days, so initView
        // shows them and sends no request.
        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        // Defaults to 300 when the caller passes no play type.
        wanFaType = getIntent().getIntExtra("wanFaType", 300);
        currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(wanFaType));
        // Works on the application's list itself, so picks made here are what BeiDanEnsure and
        // later visits read.
        lstGame = AppApplication.getInstance().getLstBeiDan();
        adapter = new BeiDanAdapter(this, lstGame);
        adapter.setWanfaType(wanFaType);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_beidan);
        layout.attachToActivity(this);
        // Must follow setContentView; before it the bound views do not exist yet.
        ButterKnife.bind(this);
        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfaName());
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(adapter);
        // 顶部日期栏显示当前最上面一行所在的那一天
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first visible flat position is turned into a packed position and its group
                // taken, so a day header or any of its matches gives that day's index: a row under
                // the second day gives 1. An empty list gives -1, which setIndicator ignores.
                setIndicator(ExpandableListView.getPackedPositionGroup(expandableListView.getExpandableListPosition(firstVisibleItem)));
            }
        });
        // The play type is fixed on this path, so its dropdown arrow is hidden and the existing
        // data is redrawn without reloading.
        if (isFromEnsureActivity) {
            iv_allow_down.setVisibility(View.GONE);
            notifyViews();
        } else {
            getMatchData();
        }
    }

    @OnClick({R.id.tv_title, R.id.imb_left, R.id.imb_right, R.id.iv_clear, R.id.btn_ensure})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_title:
                // Ignored when opened from BeiDanEnsure, so the play type stays the one that page
                // set.
                if (!isFromEnsureActivity) {
                    showWanfaPop();
                }
                break;
            case R.id.imb_left:
                finish();
                break;
            case R.id.imb_right:
                intent.putExtra("flag", 0);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.iv_clear:
                clearAllSelected();
                break;
            case R.id.btn_ensure:
                // Counts picked matches across all days; with zero the user stays on this page.
                if (BeiDanInfo.getSelectGameNum(lstGame) == 0) {
                    showToast("请至少选择1场比赛");
                    return;
                }
                toEnsure(intent, BeiDanEnsure.class);
                break;
        }
    }

    @Override
    Observable<BeiDanInfo> matchData() {
        return apiService.getBeiDanData(ParamUtils.getComParams(context));
    }

    /**
     * 购买时用的期号取自第一天
     */
    @Override
    void setData(BeiDanInfo info) {
        info.doBeiDanInfo();
        // An empty reply leaves the issue already set on currentCaiPiao unchanged.
        if (info.matchData.size() > 0) {
            currentCaiPiao.setIssue(info.matchData.get(0).issue);
        }
        showDays(info.matchData);
    }

    @Override
    void notifyViews() {
        super.notifyViews();
        // After every refresh the header is reset to the first day; with no days setIndicator
        // ignores index 0.
        layout_indicator.setVisibility(lstGame.size() == 0 ? View.GONE : View.VISIBLE);
        setIndicator(0);
    }

    private void setIndicator(int group) {
        // Rejects -1 from an unmapped scroll position and indices left over after the list has
        // shrunk.
        if (group < 0 || group >= lstGame.size()) {
            return;
        }
        datetextview.setText(lstGame.get(group).deployTime);
        tv_count.setText(lstGame.get(group).matchInfo.size() + "场可投");
    }

    @Override
    int getSelectedNum() {
        return BeiDanInfo.getSelectGameNum(lstGame);
    }

    /**
     * 换玩法后各场的选项含义不同，已选的全部清空
     */
    @Override
    void changeWanfa(int type) {
        // Choosing the current play type again keeps all picks.
        if (type == wanFaType) {
            return;
        }
        wanFaType = type;
        currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(type));
        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfaName());
        adapter.setWanfaType(type);
        clearAllSelected();
    }

    private void clearAllSelected() {
        // Resets every match of every day, not only the visible ones: all options off, selection
        // text empty, no dan, and dan allowed again.
        for (BeiDanInfo day : lstGame) {
            for (BeiDanInfo game : day.matchInfo) {
                Collections.fill(game.selectedList, false);
                game.selecValue = "";
                game.isSelectedDan = false;
                game.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
        // Refreshes the selected-count display after the reset.
        updateSelectedNum();
    }
}
