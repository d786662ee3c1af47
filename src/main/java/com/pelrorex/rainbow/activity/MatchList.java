/*
 * getMatchData runs matchData() on the io scheduler and handles its answer on the main thread,
 * passing successes to the subclass's setData. showDays and notifyViews then keep the shared list,
 * the expanded groups, the empty notice and the selected count in step. isEnsureBack links
 * toEnsure to onResume, so the list is redrawn once after each visit to the ensure screen. The
 * play type popup is built once and reports choices through changeWanfa.
 */
package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.pelrorex.rainbow.widget.ProcessView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选场页(竞彩足球、竞彩篮球、北京单场)的共用部分：在售比赛按天分组填进AppApplication里的共享列表，
 * 玩法弹窗，已选场数，从确认页返回时刷新，确定后进入确认页；从确认页再选一单进来(isFromEnsureActivity)时
 * 把玩法带回。子类在initData里注册EventBus，这里在onDestroy注销。
 */
public abstract class MatchList<T extends BaseBean, A extends BaseExpandableListAdapter> extends BaseActivity {

    @Inject
    ApiService apiService;

    TextView tv_title;
    ImageView iv_allow_down;
    ExpandableListView expandableListView;
    FrameLayout layout_content;
    TextView tv_selected_nun;
    TextView tv_no_data;
    CustomPopWin popWinWanfa;

    A adapter;
    /**
     * The application-wide list, one entry a day whose matchInfo holds the matches, so the
     * ensure, optimisation and submit screens see the same matches and selections.
     */
    ArrayList<T> lstGame;
    /**
     * Current play type; it preselects the popup's button and goes to the ensure screen as the
     * wanFaType extra.
     */
    int wanFaType;
    /**
     * Chooses toEnsure's branch: return a result and finish, or open the ensure screen.
     */
    boolean isFromEnsureActivity = false;
    /**
     * Set when the ensure screen is opened and cleared on the first resume after it, so the redraw
     * happens once per visit.
     */
    boolean isEnsureBack = false;

    /**
     * The request for the match data; getMatchData subscribes to it on the io scheduler.
     */
    abstract Observable<T> matchData();

    /**
     * Shows the matches of a successful answer.
     */
    abstract void setData(T info);

    abstract int getSelectedNum();

    /**
     * Receives the chosen play type, which is the id of the checked popup button.
     */
    abstract void changeWanfa(int type);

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
        if (event.type == RefreshEvent.CHANGE_BOTTOM_VALUE) {
            // Only the count text is redrawn; the list itself is left alone.
            updateSelectedNum();
        }
    }

    @Override
    public void dataReload() {
        // Hides the progress view before asking again.
        ProcessView.hidePbView();
        getMatchData();
    }

    void getMatchData() {
        // When showPbView returns false, no request is made.
        if (!ProcessView.showPbView(this, layout_content)) {
            return;
        }
        matchData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<T>() {
                    @Override
                    public void onNext(T info) {
                        if (info.isSuccess()) {
                            setData(info);
                        } else {
                            // A failed answer shows the server's message and the no-matches view,
                            // and lstGame keeps its old contents.
                            showToast(info.errorMessage);
                            ProcessView.noData("暂无赛事", false);
                        }
                    }
                });
    }

    /**
     * 就地替换共享列表的内容，持有它的各页看到的是新的比赛
     */
    void showDays(List<T> days) {
        lstGame.clear();
        lstGame.addAll(days);
        // An empty days list leaves lstGame empty, which brings up both the no-matches view and,
        // through notifyViews, tv_no_data.
        if (lstGame.size() == 0) {
            ProcessView.noData("暂无赛事", false);
        } else {
            ProcessView.hidePbView();
        }
        notifyViews();
    }

    void notifyViews() {
        adapter.notifyDataSetChanged();
        // Every day group is expanded after each refresh, so all matches show without tapping the
        // headers.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        tv_no_data.setVisibility(lstGame.size() == 0 ? View.VISIBLE : View.GONE);
        updateSelectedNum();
    }

    void updateSelectedNum() {
        tv_selected_nun.setText("已选  " + getSelectedNum() + "  场");
    }

    /**
     * One radio button per play type of the current lottery, the play type serving as its id;
     * checking one closes the popup and switches to it.
     */
    CustomPopWin newWanfaPop() {
        RadioGroup rg_wanfa = new RadioGroup(context);
        rg_wanfa.setBackgroundColor(Color.WHITE);
        for (AbsWanfa wanfa : currentCaiPiao.getWanfaList()) {
            RadioButton rb = new RadioButton(context);
            rb.setId(wanfa.getType());
            rb.setText(wanfa.getName());
            rg_wanfa.addView(rb);
        }
        // Checked before the listener is set, so preselecting the current play type neither
        // dismisses the popup nor calls changeWanfa.
        rg_wanfa.check(wanFaType);
        rg_wanfa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // popWinWanfa has been assigned by showWanfaPop by the time a user can check a
                // button here.
                popWinWanfa.dismiss();
                changeWanfa(checkedId);
            }
        });
        return new CustomPopWin(context, rg_wanfa, 0.0, 1.0);
    }

    /**
     * The play type popup with the title's arrow pointing up while it is open.
     */
    void showWanfaPop() {
        // Built only once, so the buttons come from currentCaiPiao as it was at the first show and
        // are reused afterwards.
        if (popWinWanfa == null) {
            popWinWanfa = newWanfaPop();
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
     * 确定：进入确认页；从确认页来的把玩法交回给它
     */
    void toEnsure(Intent intent, Class<?> ensure) {
        intent.putExtra("wanFaType", wanFaType);
        if (isFromEnsureActivity) {
            // Returns the same intent, with wanFaType added, to the ensure screen that opened this
            // one.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            toActivity(intent, ensure, false);
            isEnsureBack = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
