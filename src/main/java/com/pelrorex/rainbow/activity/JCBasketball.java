/*
 * Loads the basketball match list, shows it grouped by day, and records picks directly on the
 * shared match objects held by AppApplication. Clicks are wired by hand in initView, with this
 * page as the one listener for the title, back, help, clear and confirm views. matchData requests
 * the data, setData prepares it, and a header bar tracks the topmost visible day. Confirming
 * checks the single-pass rule before handing over to JCBasketBallEnsure.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCBasketballAdapter;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.utils.ParamUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 竞彩篮球选场页：按玩法(200胜负 201让分胜负 202大小分 203胜分差 204混合)列出在售比赛，所选保存在
 * AppApplication.getLstBasketball()里，确定后进入JCBasketBallEnsure。从确认页再选一单进入(isFromEnsureActivity)时
 * 沿用已有的比赛、不能换玩法，确定后把结果带回。
 */
public class JCBasketball extends MatchList<JCBasketballInfo, JCBasketballAdapter> implements View.OnClickListener {

    /**
     * Header views, looked up by id in initView and null before it runs.
     */
    TextView datetextview;
    TextView tv_count;
    View layout_indicator;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        // When reopened from JCBasketBallEnsure the shared days are already loaded, so initView
        // shows them instead of sending a request.
        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        // Defaults to 204 when the caller passes no play type.
        wanFaType = getIntent().getIntExtra("wanFaType", 204);
        currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(wanFaType));
        // The list object itself is shared: picks made here are what JCBasketBallEnsure reads, and
        // clearing here resets them there too.
        lstGame = AppApplication.getInstance().getLstBasketball();
        adapter = new JCBasketballAdapter(this, lstGame);
        adapter.setWanfaType(wanFaType);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_jc_basketball);
        layout.attachToActivity(this);
        // Inherited views are looked up by hand; each id must exist in act_jc_basketball, or
        // findViewById returns null and the first call on that view throws NullPointerException.
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_allow_down = (ImageView) findViewById(R.id.iv_allow_down);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        datetextview = (TextView) findViewById(R.id.datetextview);
        tv_count = (TextView) findViewById(R.id.tv_count);
        layout_indicator = findViewById(R.id.layout_indicator);
        layout_content = (FrameLayout) findViewById(R.id.layout_content);
        tv_selected_nun = (TextView) findViewById(R.id.tv_selected_nun);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        // Sends all five clicks to onClick below; a new button needs its id here and a case there.
        for (int id : new int[]{R.id.tv_title, R.id.imb_left, R.id.imb_right, R.id.iv_clear, R.id.btn_ensure}) {
            findViewById(id).setOnClickListener(this);
        }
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
                // Maps the first visible row to its day; the -1 given when there is no row is
                // ignored by setIndicator.
                setIndicator(ExpandableListView.getPackedPositionGroup(expandableListView.getExpandableListPosition(firstVisibleItem)));
            }
        });
        // The play type is fixed on this path, so its dropdown arrow is hidden and the existing
        // days are redrawn.
        if (isFromEnsureActivity) {
            iv_allow_down.setVisibility(View.GONE);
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
                // Flattens the picked matches across all days.
                ArrayList<JCBasketballInfo> selected = JCBasketballInfo.getSelectGameList(lstGame);
                if (selected.size() == 0) {
                    showToast("请至少选择1场比赛");
                    return;
                }
                // 只选1场时必须是开了单关的比赛(单关状态"0")，否则只能过关
                Boolean[] single = JCBasketballInfo.isSelectedSinglePass(selected, wanFaType);
                // Two or more matches always pass. One match passes only when isSelectedSinglePass
                // returns true for its first flag and false for its second, the same test
                // JCBasketBallEnsure.canSingle uses.
                if (selected.size() == 1 && !(single[0] && !single[1])) {
                    showToast("请至少选择2场比赛");
                    return;
                }
                toEnsure(intent, JCBasketBallEnsure.class);
                break;
        }
    }

    @Override
    Observable<JCBasketballInfo> matchData() {
        return apiService.getBasketballData(ParamUtils.getComParams(context));
    }

    @Override
    void setData(JCBasketballInfo info) {
        // Runs before matchData is split into days; unlike BeiDan, this page sets no issue.
        info.doJCBasketballInfo();
        showDays(info.matchData);
    }

    @Override
    void notifyViews() {
        super.notifyViews();
        // The header is hidden when there are no days, then pointed at the first day.
        layout_indicator.setVisibility(lstGame.size() == 0 ? View.GONE : View.VISIBLE);
        setIndicator(0);
    }

    private void setIndicator(int group) {
        // Ignores -1 and indices past the end after the list has shrunk.
        if (group < 0 || group >= lstGame.size()) {
            return;
        }
        datetextview.setText(lstGame.get(group).deployTime);
        tv_count.setText(lstGame.get(group).matchInfo.size() + "场可投");
    }

    @Override
    int getSelectedNum() {
        return JCBasketballInfo.getSelectGameNum(lstGame);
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
        // Resets all days, not only the visible ones: options off, selection and odds text empty,
        // no dan, and dan allowed again.
        for (JCBasketballInfo day : lstGame) {
            for (JCBasketballInfo game : day.matchInfo) {
                Collections.fill(game.selectedList, false);
                game.selecValue = "";
                game.selecValueSp = "";
                game.isSelectedDan = false;
                game.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
        // Refreshes the selected-count display after the reset.
        updateSelectedNum();
    }
}
