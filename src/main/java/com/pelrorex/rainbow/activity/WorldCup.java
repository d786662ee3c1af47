/*
 * Shows the teams for one of two play types in a two-column pull-to-refresh grid, lets the user
 * tick teams, and passes the selection on to WorldCupEnsure. The team objects live in a list
 * stored on AppApplication, so the teams ticked here are the same objects that WorldCupEnsure
 * later filters by isSelected. Data fetched from ApiService is copied into that list in place.
 * Opened normally, the screen fetches data and then opens the confirm screen. Opened from the
 * confirm screen with isFromEnsureActivity, it skips fetching and returns RESULT_OK instead. The
 * selected count is recounted from the isSelected flags whenever the list is rebound or a
 * RefreshEvent of type 17 arrives.
 */
package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.WorldCupAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.utils.ParamUtils;
import com.pelrorex.rainbow.utils.SimpleObserver;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.pelrorex.rainbow.widget.ProcessView;
import com.yuanyuan.commons.utils.DensityUtils;
import com.yuanyuan.commons.utils.NetUtils;
import com.yuanyuan.pulltorefresh.PullToRefreshBase;
import com.yuanyuan.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorldCup extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.pullToRefreshGridView)
    PullToRefreshGridView pullToRefreshGridView;
    @BindView(R.id.tv_selected_nun)
    TextView tv_selected_nun;
    @BindView(R.id.btn_ensure)
    Button btn_ensure;
    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;

    /**
     * These three popup fields are created lazily by initPopWin on the first title or arrow tap,
     * and stay null until then.
     */
    RadioGroup rg_wanfa;
    CustomPopWin popWinWanfa;// 弹出玩法的popwindow
    View vPopupWindow;


    GridView gridView;

    @Inject
    ApiService apiService;
    WorldCupAdapter adapter;
    /**
     * Overwritten from the intent in initData; 110 pairs with the R.string.jcguanjun play and 111
     * with R.string.jcguanyajun, and setData uses it to choose which response list to load.
     */
    int wanfaType = 110;// 默认是冠军
    /**
     * Starts empty, so the first pick in the popup always goes through; picking the play that is
     * already current returns early.
     */
    String currentWanfaName = "";
    /**
     * True when WorldCupEnsure opened this screen to add teams; that disables fetching and pull
     * refresh, hides the play switcher, and makes the confirm button return a result instead of
     * starting a new screen.
     */
    private boolean isFromEnsureActivity = false;
    /**
     * Set after opening WorldCupEnsure so that onResume rebinds the grid and count once on return,
     * because the confirm screen may have changed the shared isSelected flags.
     */
    public boolean isEnsureBack = false;
    /**
     * Cached count written by getSelectedNum and zeroed by clearAllSelected; clearAllSelected only
     * clears flags when this value is above zero, so it must be fresh before that call.
     */
    int gameSelectedCount = 0;
    /**
     * Replaced in initData by the application-wide list when one exists; after that it is only
     * changed in place, so AppApplication and WorldCupEnsure keep seeing the same list object.
     */
    List<WorldCupInfo> lstChampion = new ArrayList<>();

    /**
     * Handles a pick in the play popup: maps the radio id to a play type and name, and closes the
     * popup; if the play actually changed, it retitles the page, refetches and clears the
     * selection.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

        // Kept across calls, so an id matching neither case reuses the previous name, and the
        // equality check below then returns early.
        String wanfaName = "";

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                case R.id.rb_champion:
                    wanfaType = 110;
                    wanfaName = getResources().getString(R.string.jcguanjun);
                    break;
                case R.id.rb_champion_runnerup:
                    wanfaType = 111;
                    wanfaName = getResources().getString(R.string.jcguanyajun);
                    break;
            }
            if (popWinWanfa != null && popWinWanfa.isShowing()) {
                popWinWanfa.dismiss();
            }

            if (wanfaName.equals(currentWanfaName)) {
                return;
            }
            currentWanfaName = wanfaName;

            //切换彩种 玩法、清空已选的内容并改变底部的金额
            currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByName(wanfaName));
            tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfa().getName());
            adapter.setWanfaType(wanfaType);
            getWorldCupData();
            // Reset after the fetch is started; the old isSelected flags are cleared as well, since
            // the list is only replaced when the response arrives.
            getSelectedNum();
            // Relies on the getSelectedNum call just above having refreshed gameSelectedCount;
            // with a stale zero, the flags would be left set.
            clearAllSelected();
            tv_selected_nun.setText("已选  " + gameSelectedCount + "  注");

        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        //从确认页面返回时刷新
        if (isEnsureBack) {
            // Rebinds the list and recounts, picking up isSelected flags that were changed or
            // cleared on the confirm screen.
            notifyViews();
            isEnsureBack = false;
        }
    }

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        EventBus.getDefault().register(this);

        isFromEnsureActivity = getIntent().getBooleanExtra("isFromEnsureActivity", false);
        // The caller's play type overrides the field default; only type 110 resets the current
        // play here, and any other type keeps the play currentCaiPiao already holds.
        wanfaType = getIntent().getIntExtra("wanFaType", 110);
        if(wanfaType==110){
            currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByName(getResources().getString(R.string.jcguanjun)));
        }
        // The first instance registers its own empty list as the shared one; later instances adopt
        // that list, so fetched teams and their flags persist between visits and are visible to
        // WorldCupEnsure.
        if(AppApplication.getInstance().getLstWCChampion()==null) {
            AppApplication.getInstance().setLstWCChampion(lstChampion);
        }else{
            lstChampion = AppApplication.getInstance().getLstWCChampion();
        }
        adapter = new WorldCupAdapter();
        adapter.setData(lstChampion);
        adapter.setWanfaType(wanfaType);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_world_cup);
        layout.attachToActivity(this);
        ButterKnife.bind(this);

        tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfaName());

        gridView = pullToRefreshGridView.getRefreshableView();
        // 设置GridView的缓存背景色为透明
        gridView.setCacheColorHint(0);
        // 设置GridView的Item被选中时的颜色为透明
        gridView.setSelector(new ColorDrawable(0));
        // Two columns with a 5dp gap, converted to pixels for the screen density, both
        // horizontally and vertically.
        gridView.setNumColumns(2);
        int space = DensityUtils.dp2px(context, 5);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);

        gridView.setAdapter(adapter);
        pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (isFromEnsureActivity) {//从确认页面返回此界面不再刷新界面
                    pullToRefreshGridView.onPullDownRefreshComplete();
                } else {
                    getWorldCupData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

            }
        });

        // In add mode the shared list already holds data and selections, so it is only rebound;
        // the arrow is hidden and the title made unclickable so the play cannot be switched from
        // here.
        if (isFromEnsureActivity) {
            notifyViews();
            iv_allow_down.setVisibility(View.GONE);
            tv_title.setClickable(false);
        } else {
            getWorldCupData();
        }
    }

    /**
     * Type 17 events only refresh the selected-count label from the current flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        switch (event.type) {
            case 17:
                tv_selected_nun.setText("已选  " + getSelectedNum() + "  注");
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_allow_down, R.id.tv_title, R.id.btn_ensure, R.id.iv_clear, R.id.imb_left,R.id.imb_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_allow_down:
            case R.id.tv_title:
                // The popup is built once and then reused; the arrow flips up while the popup is
                // shown and flips back down in its dismiss listener.
                if (vPopupWindow == null) {
                    initPopWin();
                }
                iv_allow_down.setImageResource(R.mipmap.ic_arrow_up_white);
                // This four-argument showAsDropDown overload needs API 19, which is why the method
                // carries the KITKAT annotation.
                popWinWanfa.showAsDropDown(tv_title, 0, 0, 5);
                break;
            case R.id.btn_ensure:
                // getSelectedNum recounts from the flags, so a zero count stops here with a toast.
                if (getSelectedNum() == 0) {
                    showToast("您还没有选择任何队伍");
                    return;
                }
                // The play type travels either as the result returned to WorldCupEnsure or as the
                // start extra of a new WorldCupEnsure.
                intent.putExtra("wanFaType", adapter.getWanfaType());
                if (isFromEnsureActivity) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    toActivity(intent, WorldCupEnsure.class, false);
                    isEnsureBack = true;
                }
                break;
            case R.id.iv_clear:
                clearAllSelected();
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
     * 冠军 和冠亚军
     */
    private void getWorldCupData() {
        // With nothing shown yet, loading uses the full-page ProcessView over layout_content, and
        // the fetch is dropped when showPbView returns false; with teams already listed, a missing
        // network only shows a toast and ends the pull, otherwise a progress dialog covers the
        // grid.
        if (lstChampion.size() == 0) {
            if (!ProcessView.showPbView(this, layout_content)) {
                return;
            }
        } else {
            if (!NetUtils.isNetworkAvailable(context)) {
                showToast(R.string.no_available_network);
                pullToRefreshGridView.onPullDownRefreshComplete();
                return;
            }
            ProcessView.showPbDialog(context);
        }
        // The server lottery id sent with the request is derived from the current play type by
        // LotteryUtil.
        int caizhong = LotteryUtil.getServLotteryIdByWanfa(wanfaType);
        // The request runs on the io scheduler and is delivered on the main thread, so onNext and
        // onError may touch views; both first hide the dialog and end the pull state.
        apiService.getWorldCupData(ParamUtils.getComParams(context), caizhong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<WorldCupInfo>() {
                    @Override
                    public void onNext(WorldCupInfo dateInfo) {
                        ProcessView.hidePbDialog();
                        pullToRefreshGridView.onPullDownRefreshComplete();
                        if (dateInfo.isSuccess()) {
                            setData(dateInfo);
                        } else {
                            showToast(dateInfo.errorMessage);
                            //暂无数据的提示
                            ProcessView.noData("暂无赛事", false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProcessView.hidePbDialog();
                        pullToRefreshGridView.onPullDownRefreshComplete();
                        ProcessView.loadError();
                    }
                });

    }

    private void setData(WorldCupInfo dateInfo) {
        // Cleared and refilled in place so the list object shared through AppApplication stays the
        // same one; type 110 takes championMatchData, and any other type takes
        // championSecondMatchData.
        lstChampion.clear();
        if (wanfaType == 110) {
            lstChampion.addAll(dateInfo.championMatchData);
        } else {
            lstChampion.addAll(dateInfo.championSecondMatchData);
        }
        // An empty result shows the no-data page; notifyViews below still runs to rebind the grid
        // and show tv_no_data.
        if (lstChampion.size() == 0) {
            ProcessView.noData("暂无赛事", false);
        } else {
            ProcessView.hidePbView();
        }

        notifyViews();
    }

    private void initPopWin() {

        LayoutInflater inflater = LayoutInflater.from(context);
        vPopupWindow = inflater.inflate(R.layout.pop_world_cup, null);
        rg_wanfa = (RadioGroup) vPopupWindow.findViewById(R.id.rg_wanfa);
        rg_wanfa.setOnCheckedChangeListener(listener);
        popWinWanfa = new CustomPopWin(context, vPopupWindow, 0.0, 1.0);
        // Any dismissal, including the one made by the radio listener, restores the down arrow.
        popWinWanfa.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_allow_down.setImageResource(R.mipmap.ic_arrow_down_white);
                popWinWanfa.dismiss();
            }
        });
    }

    /**
     * Recounts the isSelected flags across the whole list and caches the result in
     * gameSelectedCount; for example, three ticked teams give 3, and an empty list gives 0.
     */
    public int getSelectedNum() {
        gameSelectedCount = 0;
        for (int i = 0; i < lstChampion.size(); i++) {
            if (lstChampion.get(i).isSelected) {
                gameSelectedCount++;
            }
        }
        return gameSelectedCount;
    }

    /**
     * Rebinds the adapter to the list, refreshes the count label through getSelectedNum, and shows
     * tv_no_data only when the list is empty.
     */
    private void notifyViews() {
        adapter.setData(lstChampion);
        tv_selected_nun.setText("已选  " + getSelectedNum() + "  注");
        if (lstChampion.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
    }

    private void clearAllSelected() {

        // Guarded by the cached count, so callers refresh it first; when the count is zero,
        // nothing is touched, not even the label.
        if (gameSelectedCount > 0) {
            for (int i = 0; i < lstChampion.size(); i++) {
                if (lstChampion.get(i).isSelected) {
                    lstChampion.get(i).isSelected = false;
                }
            }
            gameSelectedCount = 0;
            adapter.notifyDataSetChanged();
            tv_selected_nun.setText("已选  " + gameSelectedCount + "  注");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscriber registered in initData.
        EventBus.getDefault().unregister(this);
    }

}
