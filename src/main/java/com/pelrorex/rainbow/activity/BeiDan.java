package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.BeiDanAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.pelrorex.rainbow.widget.MyExpandableListView;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 北京单场选场页：按玩法(300-304)列出本期比赛，所选保存在AppApplication.getLstBeiDan()里，确定后进入BeiDanEnsure。
 * 从BeiDanEnsure再选一单进入(isFromEnsureActivity)时沿用已有的比赛、不能换玩法，确定后把结果带回。
 */
public class BeiDan extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;
    @BindView(R.id.expandableListView)
    MyExpandableListView expandableListView;
    @BindView(R.id.datetextview)
    TextView datetextview;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.layout_indicator)
    LinearLayout layout_indicator;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.tv_selected_nun)
    TextView tv_selected_nun;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Inject
    ApiService apiService;

    BeiDanAdapter adapter;
    ArrayList<BeiDanInfo> lstGame;// 每天一组，组内matchInfo为比赛
    int wanFaType;
    private boolean isFromEnsureActivity = false;
    public boolean isEnsureBack = false;
    CustomPopWin popWinWanfa;

    @Override
    protected void onResume() {
        super.onResume();
        //从确认页面返回时刷新
        if (isEnsureBack) {
            notifyViews();
            isEnsureBack = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);
        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        wanFaType = getIntent().getIntExtra("wanFaType", 300);
        currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(wanFaType));
        lstGame = AppApplication.getInstance().getLstBeiDan();
        adapter = new BeiDanAdapter(this, lstGame);
        adapter.setWanfaType(wanFaType);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_beidan);
        layout.attachToActivity(this);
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
                setIndicator(ExpandableListView.getPackedPositionGroup(expandableListView.getExpandableListPosition(firstVisibleItem)));
            }
        });
        if (isFromEnsureActivity) {
            iv_allow_down.setVisibility(View.GONE);
            notifyViews();
        } else {
            getBeiDanData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == 17) {
            updateSelectedNum();
        }
    }

    @OnClick({R.id.tv_title, R.id.imb_left, R.id.imb_right, R.id.iv_clear, R.id.btn_ensure})
    public void onViewClicked(View view) {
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
                if (BeiDanInfo.getSelectGameNum(lstGame) == 0) {
                    showToast("请至少选择1场比赛");
                    return;
                }
                intent.putExtra("wanFaType", wanFaType);
                if (isFromEnsureActivity) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toActivity(intent, BeiDanEnsure.class, false);
                    isEnsureBack = true;
                }
                break;
        }
    }

    private void getBeiDanData() {
        if (!ProcessView.showPbView(this, layout_content)) {
            return;
        }
        apiService.getBeiDanData(ParamUtils.getComParams(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BeiDanInfo>() {
                    @Override
                    public void onNext(BeiDanInfo info) {
                        if (info.isSuccess()) {
                            setData(info);
                        } else {
                            showToast(info.errorMessage);
                            ProcessView.noData("暂无赛事", false);
                        }
                    }
                });
    }

    /**
     * 就地替换共享列表的内容，确认页拿到的是同一个列表；购买时用的期号也取自这里
     */
    private void setData(BeiDanInfo info) {
        info.doBeiDanInfo();
        lstGame.clear();
        lstGame.addAll(info.matchData);
        if (lstGame.size() == 0) {
            ProcessView.noData("暂无赛事", false);
        } else {
            currentCaiPiao.setIssue(lstGame.get(0).issue);
            ProcessView.hidePbView();
        }
        notifyViews();
    }

    private void notifyViews() {
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        tv_no_data.setVisibility(lstGame.size() == 0 ? View.VISIBLE : View.GONE);
        layout_indicator.setVisibility(lstGame.size() == 0 ? View.GONE : View.VISIBLE);
        setIndicator(0);
        updateSelectedNum();
    }

    private void setIndicator(int group) {
        if (group < 0 || group >= lstGame.size()) {
            return;
        }
        datetextview.setText(lstGame.get(group).deployTime);
        tv_count.setText(lstGame.get(group).matchInfo.size() + "场可投");
    }

    private void updateSelectedNum() {
        tv_selected_nun.setText("已选  " + BeiDanInfo.getSelectGameNum(lstGame) + "  场");
    }

    private void showWanfaPop() {
        if (popWinWanfa == null) {
            RadioGroup rg_wanfa = new RadioGroup(context);
            rg_wanfa.setBackgroundColor(Color.WHITE);
            for (AbsWanfa wanfa : currentCaiPiao.getWanfaList()) {
                RadioButton rb = new RadioButton(context);
                rb.setId(wanfa.getType());
                rb.setText(wanfa.getName());
                rg_wanfa.addView(rb);
            }
            rg_wanfa.check(wanFaType);
            rg_wanfa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    popWinWanfa.dismiss();
                    changeWanfa(checkedId);
                }
            });
            popWinWanfa = new CustomPopWin(context, rg_wanfa, 0.0, 1.0);
            popWinWanfa.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_allow_down.setImageResource(R.mipmap.ic_arrow_down_white);
                }
            });
        }
        iv_allow_down.setImageResource(R.mipmap.ic_arrow_up_white);
        popWinWanfa.showAsDropDown(tv_title);
    }

    /**
     * 换玩法后各场的选项含义不同，已选的全部清空
     */
    private void changeWanfa(int type) {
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
        for (BeiDanInfo day : lstGame) {
            for (BeiDanInfo game : day.matchInfo) {
                Collections.fill(game.selectedList, false);
                game.selecValue = "";
                game.isSelectedDan = false;
                game.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedNum();
    }

    @Override
    public void dataReload() {
        ProcessView.hidePbView();
        getBeiDanData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
