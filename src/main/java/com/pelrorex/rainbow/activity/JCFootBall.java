package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCFootBallAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竞彩足球选号：按日期分组列出在售比赛，按当前玩法（100 胜平负、99 让球胜平负、101 总进球、98 混合投注、
 * 97 半全场、96 比分）选择，选择保存在 AppApplication 的 getLstGuoGuan() 里，确定后进入 JCFootballEnsure。
 * 从确认页再选一单（isFromEnsureActivity）时不再取数，确定后用 setResult 交回。
 */
public class JCFootBall extends BaseActivity implements View.OnClickListener {

    @Inject
    ApiService apiService;

    TextView tv_title;
    ImageView iv_allow_down;
    ExpandableListView expandableListView;
    FrameLayout layout_content;
    TextView tv_selected_nun;
    TextView tv_no_data;
    CustomPopWin popWinWanfa;

    JCFootBallAdapter adapter;
    /**
     * The application-wide list, so the ensure, optimisation and submit screens see the same
     * matches and selections.
     */
    ArrayList<JCFootballInfo> lstGame;
    int wanfaType = 100;
    private boolean isFromEnsureActivity = false;
    private boolean isEnsureBack = false;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        wanfaType = getIntent().getIntExtra("wanFaType", currentCaiPiao.getCurrentWanfa().getType());
        lstGame = AppApplication.getInstance().getLstGuoGuan();
        adapter = new JCFootBallAdapter(this, lstGame);
        adapter.setWanfaType(wanfaType);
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
        for (int id : new int[]{R.id.tv_title, R.id.iv_allow_down, R.id.imb_left, R.id.imb_right, R.id.iv_clear, R.id.btn_ensure}) {
            findViewById(id).setOnClickListener(this);
        }
        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getWanfaByType(wanfaType).getName());
        expandableListView.setAdapter(adapter);
        // Opened from the ensure screen the shared list already holds the matches and the play
        // type is fixed, so nothing is fetched.
        if (isFromEnsureActivity) {
            iv_allow_down.setVisibility(View.GONE);
            tv_title.setClickable(false);
            notifyViews();
        } else {
            getFootballData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从确认页面返回时刷新
        if (isEnsureBack) {
            notifyViews();
            isEnsureBack = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == 17) {
            tv_selected_nun.setText("已选  " + getSelectedNum() + "  场");
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_allow_down:
                if (popWinWanfa == null) {
                    initPopWin();
                }
                popWinWanfa.showAsDropDown(tv_title);
                break;
            case R.id.btn_ensure:
                int selectedNum = getSelectedNum();
                if (selectedNum == 0) {
                    showToast("请至少选择1场比赛");
                    return;
                }
                // One match is enough only when it is open for single bets in this play.
                if (selectedNum == 1 && JCFootballInfo.isSelectedSinglePass(JCFootballInfo.getSelectGameList(lstGame), wanfaType)[1]) {
                    showToast("请至少选择2场比赛");
                    return;
                }
                intent.putExtra("wanFaType", wanfaType);
                if (isFromEnsureActivity) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toActivity(intent, JCFootballEnsure.class, false);
                    isEnsureBack = true;
                }
                break;
            case R.id.iv_clear:
                for (JCFootballInfo game : JCFootballInfo.getSelectGameList(lstGame)) {
                    game.clearSelected();
                    game.selecValue = "";
                    game.selecValueSp = "";
                    game.isSelectedDan = false;
                    game.isCanDan = true;
                }
                notifyViews();
                break;
            case R.id.imb_left:
                finish();
                break;
            case R.id.imb_right:
                intent.putExtra("flag", 0);
                toActivity(intent, WebViewActivity.class, false);
                break;
        }
    }

    /**
     * One radio button per play type of the current lottery, the play type serving as its id.
     * Another play type refetches the matches, which drops every selection.
     */
    private void initPopWin() {
        RadioGroup rg_wanfa = new RadioGroup(context);
        rg_wanfa.setBackgroundResource(R.color.white);
        for (AbsWanfa wanfa : currentCaiPiao.getWanfaList()) {
            RadioButton rb = new RadioButton(context);
            rb.setId(wanfa.getType());
            rb.setText(wanfa.getName());
            rg_wanfa.addView(rb);
        }
        rg_wanfa.check(wanfaType);
        rg_wanfa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                popWinWanfa.dismiss();
                wanfaType = checkedId;
                currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(wanfaType));
                tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfa().getName());
                adapter.setWanfaType(wanfaType);
                getFootballData();
            }
        });
        popWinWanfa = new CustomPopWin(context, rg_wanfa, 0.0, 1.0);
    }

    private void getFootballData() {
        if (!ProcessView.showPbView(this, layout_content)) {
            return;
        }
        apiService.getFootballData(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<JCFootballInfo>() {
                    @Override
                    public void onNext(JCFootballInfo info) {
                        if (!info.isSuccess()) {
                            showToast(info.errorMessage);
                            ProcessView.noData("暂无赛事", false);
                            return;
                        }
                        info.doFootBallOneGameData();
                        // The shared list is refilled in place, so every holder of it sees the
                        // new matches.
                        lstGame.clear();
                        lstGame.addAll(info.matchData);
                        if (lstGame.size() == 0) {
                            ProcessView.noData("暂无赛事", false);
                        } else {
                            ProcessView.hidePbView();
                        }
                        notifyViews();
                    }
                });
    }

    public int getSelectedNum() {
        return JCFootballInfo.getSelectGameNum(lstGame);
    }

    private void notifyViews() {
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        tv_selected_nun.setText("已选  " + getSelectedNum() + "  场");
        tv_no_data.setVisibility(lstGame.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
