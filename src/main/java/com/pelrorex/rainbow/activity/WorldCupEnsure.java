/*
 * Confirms the teams ticked in WorldCup: it collects the selected entries of the application-wide
 * team list, lists them, and computes the stake and prize range from the multiple typed in
 * et_beishu. lstGame holds the very same WorldCupInfo objects as the shared list, so flag changes
 * made here are seen by WorldCup. Adding teams opens WorldCup for a result after taking a snapshot
 * of the selection; RESULT_OK rebuilds the list, and any other result restores the snapshot.
 * Submitting first checks the agreement box and that the list is not empty, then packs the count,
 * multiple and total into a GoumaiData for ProgrammeSubmit.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.WorldCupEnsureAdapter;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupEnsure extends ToolBarActivity {

    @BindView(R.id.cb_jm_agreement)
    CheckBox cb_jm_agreement;
    @BindView(R.id.lv_match)
    NoScrollListView lv_match;
    @BindView(R.id.tv_award_range)
    TextView tv_award_range;
    @BindView(R.id.tv_zhu_nun)
    TextView tv_zhu_nun;
    @BindView(R.id.tv_bixuan)
    TextView tv_bixuan;
    @BindView(R.id.ll_selec_pass_type)
    LinearLayout ll_selec_pass_type;
    @BindView(R.id.view_cancel)
    View view_cancel;
    @BindView(R.id.tv_pass_type)
    TextView tv_pass_type;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;
    @BindView(R.id.pass_view_layout)
    FrameLayout pass_view_layout;

    @BindView(R.id.et_beishu)
    EditText et_beishu;

    @BindView(R.id.free_pass_layout)
    LinearLayout free_pass_layout;
    @BindView(R.id.zuhe_pass_layout)
    LinearLayout zuhe_pass_layout;
    @BindView(R.id.pass_type_layout)
    ScrollView pass_type_layout;


    @Inject
    WorldCupEnsureAdapter adapter;//适配器(已选队伍列表)
    /**
     * Filled by initLstGame with references from the shared list, not copies.
     */
    ArrayList<WorldCupInfo> lstGame;
    int wanFaType;
    /**
     * Kept in step with et_beishu by changeBottomValue; an empty field counts as 1.
     */
    int multiple = 1;
    /**
     * Set only in changeBottomValue, so it reflects the last recalculation.
     */
    long totalMoney = 0;
    GoumaiData goucaiData;// 要发送的数据

    /**
     * Snapshot of team ids and flags taken by copyData before WorldCup is opened; used to undo
     * changes when that screen returns anything other than RESULT_OK.
     */
    ArrayList<WorldCupInfo> lstGameCopy;

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);

        lstGame = new ArrayList<>();
        lstGameCopy = new ArrayList<>();
        wanFaType = getIntent().getIntExtra("wanFaType", 110);
        initLstGame();

    }


    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_football_ensure, "");
        AndroidBug5497Workaround.assistActivity(this);// 防止键盘挡住底部的View

        setTitle(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfaName());
        ll_selec_pass_type.setVisibility(View.GONE);
        adapter.setWanfaType(wanFaType);
        adapter.setData2(lstGame);
        lv_match.setAdapter(adapter);
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, 10));
        // Computes the totals only after the views are bound, because changeBottomValue reads
        // et_beishu and writes the bottom labels.
        changeBottomValue();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        switch (event.type) {
            // Types 10 and 12 recompute the totals; type 12 also redraws the list first.
            case 10:
                changeBottomValue();
                break;
            case 12:
                adapter.notifyDataSetChanged();
                changeBottomValue();
                break;
        }
    }

    @OnClick({R.id.tv_jinmao_agreement, R.id.tv_clear, R.id.tv_add, R.id.btn_ensure})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_jinmao_agreement:// 用户协议
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.tv_clear:
                // After confirmation, every selected flag is cleared and the list emptied, then an
                // ENSURE_CHANGE_SELECT event is posted before this screen closes.
                CustomDialog dialog = new CustomDialog(context, 1).setTitle("退出提示")
                        .setMessage("确定放弃所选的投注号码?").setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View v, CustomDialog d) {
                                clearAllGame();
                                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                                finish();
                            }

                            @Override
                            public void negativeBtnClick(View v, CustomDialog d) {
                            }
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.tv_add:
                //备份用于恢复数据
                copyData();
                intent.putExtra("isFromEnsureActivity", true);
                intent.putExtra("wanFaType", wanFaType);
                // Request code 1; onActivityResult does not check it.
                toActivityForResult(WorldCup.class, intent, 1);
                break;
            case R.id.btn_ensure:
                if (!cb_jm_agreement.isChecked()) {
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }
                if (lstGame.size() == 0) {
                    showToast("您还没有选择任何队伍");
                    return;
                }

                // GoumaiData takes the values from the last changeBottomValue call; each team
                // counts as one bet, so the bet count and game size are both the list size.
                goucaiData = new GoumaiData();

                goucaiData.setBeishu(multiple);
                goucaiData.setTotalZhushu(lstGame.size());
                goucaiData.setGameSize(lstGame.size());
                goucaiData.setCaipiaoId(30008);
                goucaiData.setAllMoney(totalMoney);


                intent.putExtra("wanFaType", wanFaType);
                intent.putExtra("goumaidata", goucaiData);
                toActivity(intent, ProgrammeSubmit.class, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means WorldCup returned with a selection, so lstGame is rebuilt from the
        // shared flags.
        if (resultCode == RESULT_OK) {
            initLstGame();
            adapter.setData2(lstGame);
            adapter.notifyDataSetChanged();
            changeBottomValue();
        } else {
            // Otherwise every shared flag is cleared, then the snapshot is replayed through
            // getGameById onto the objects in lstGame, which are the shared objects themselves; if
            // teams 5 and 9 were selected before, only those two end up selected again.
            List<WorldCupInfo> lstWCChampion = AppApplication.getInstance().getLstWCChampion();
            for (int i = 0; i < lstWCChampion.size(); i++) {
                lstWCChampion.get(i).isSelected = false;
            }

            for (WorldCupInfo temp : lstGameCopy) {
                getGameById(temp.teamId).isSelected = temp.isSelected;
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据id获取已选的队伍
     *
     * @param id 队伍id
     * @return 队伍对象, 找不到时为null
     */
    private WorldCupInfo getGameById(int id) {
        // Linear search by teamId over lstGame only, not over the shared list.
        for (WorldCupInfo item : lstGame) {
            if (item.teamId == id) {
                return item;
            }
        }
        return null;
    }

    private void copyData() {
        lstGameCopy.clear();
        for (WorldCupInfo temp : lstGame) {
            // Only the id and flag are kept, using the two-argument constructor, so the snapshot
            // holds no objects from lstGame.
            lstGameCopy.add(new WorldCupInfo(temp.teamId, temp.isSelected));
        }
    }

    private void clearAllGame() {
        // Flags are cleared on the shared objects before the list is emptied, so WorldCup also
        // sees those teams as deselected.
        for (WorldCupInfo temp : lstGame) {
            temp.isSelected = false;
        }
        lstGame.clear();
    }


    private void initLstGame() {
        // Rebuilds from scratch, adding each shared entry whose isSelected is true in shared-list
        // order.
        List<WorldCupInfo> lstWCChampion = AppApplication.getInstance().getLstWCChampion();
        lstGame.clear();
        for (WorldCupInfo temp : lstWCChampion) {
            if (temp.isSelected) {
                lstGame.add(temp);
            }
        }
    }

    public void changeBottomValue() {

        int zhushu = lstGame.size();

        if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
            multiple = Integer.parseInt(et_beishu.getText().toString());
        } else {
            multiple = 1;
        }

        // Each selected team is one bet of 2 yuan times the multiple; for example, 3 teams at
        // multiple 5 give 2*3*5 = 30.
        totalMoney = 2 * zhushu * multiple;
        tv_zhu_nun.setText("共" + zhushu + "注 " + String.valueOf(totalMoney) + "元");

        //重新计算奖金范围
        DecimalFormat df = new DecimalFormat("0.00");
        // An empty list short-circuits to 0.00, which also keeps getMinSP from returning its
        // Double.MAX_VALUE starting value.
        if (zhushu == 0) {
            tv_award_range.setText("预计奖金:" + "0.00" + "~" + "0.00");
        } else {
            // Each bound is 2 times the lowest or highest odds times the multiple, rounded to
            // cents by adding 0.5 before truncating; for example, odds 4.5 at multiple 2 give
            // 1800.5, which truncates to 1800 and is shown as 18.00.
            String minAmount = df.format((int) (2 * getMinSP() * multiple * 100 + 0.5) / 100d);
            String maxAmount = df.format((int) (2 * getMaxSP() * multiple * 100 + 0.5) / 100d);
            tv_award_range.setText("预计奖金:" + minAmount + "~" + maxAmount);
        }

    }

    private double getMaxSP() {
        // Odds are parsed from the matchSp strings on every call; starting from 0 means the result
        // is never negative.
        double maxSP = 0;
        double sp;
        for (WorldCupInfo temp : lstGame) {
            sp = Double.parseDouble(temp.matchSp);
            if (sp > maxSP) {
                maxSP = sp;
            }
        }
        return maxSP;
    }

    private double getMinSP() {
        // Starts from Double.MAX_VALUE, so the first team's odds always replace it.
        double minSP = Double.MAX_VALUE;
        double sp;
        for (WorldCupInfo temp : lstGame) {
            sp = Double.parseDouble(temp.matchSp);
            if (sp < minSP) {
                minSP = sp;
            }
        }
        return minSP;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscriber registered in initData.
        EventBus.getDefault().unregister(this);
    }
}
