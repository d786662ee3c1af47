/*
 * Confirmation screen for a 14-match or pick-9 football pool bet: it takes the games that have
 * picks out of the application-wide shared game list, shows them through the injected adapter, and
 * keeps the bet count, multiplier and price line in step. RefreshEvent messages received over
 * EventBus re-run either the banker (dan) rules or the bet count. The buttons do one of three
 * things. They send a GoumaiData summary to the submit or group-buy screen, open SFC to add games,
 * or clear every pick. Before SFC opens, the current picks are copied so that a non-OK return can
 * restore them.
 */
package com.pelrorex.rainbow.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.SFCEnsureAdapter;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.caipiao.CalculateZhuSuUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 胜负彩的确认投注页面
 */
public class SFCEnsure extends ToolBarActivity {

    @BindView(R.id.lv_match)
    NoScrollListView lv_match;

    @Inject
    SFCEnsureAdapter adapter;

    @BindView(R.id.et_beishu)
    EditText et_beishu;
    @BindView(R.id.tv_zhu_nun)
    TextView tv_zhu_nun;
    @BindView(R.id.cb_jm_agreement)
    CheckBox cb_jm_agreement;

    GoumaiData goucaiData;

    /**
     * Games from the shared list that have at least one pick; it holds the same objects, so
     * changes made through it also show in the shared list.
     */
    ArrayList<JCFootballInfo> lstGame;
    /**
     * Copy of lstGame's pick and banker state taken before SFC opens; onActivityResult restores
     * from it when the result is not RESULT_OK.
     */
    ArrayList<JCFootballInfo> lstGameCopy;
    private int needSelectSize = 14;    //胜负彩默认是选14场，任选9的话为9；
    /**
     * Bets counted by CalculateZhuSu; zero until enough games are picked, and reset to zero by the
     * clear button.
     */
    private long totalCount = 0;
    String issue; //期号
    String sellStopTime; //销售截止日期

    @Override
    protected void initData(AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        // Pairs with the unregister in onDestroy; without it RefreshEvent posts would not reach
        // setEvent.
        EventBus.getDefault().register(this);
        lstGame = new ArrayList<>();
        lstGameCopy = new ArrayList<>();
        // Defaults to 14 (full 14-match mode) when the caller sends no count; 9 is the pick-9
        // mode.
        needSelectSize = getIntent().getIntExtra("needSelectSize", 14);
        issue = getIntent().getStringExtra("issue");
        sellStopTime = getIntent().getStringExtra("sellStopTime");
        needSelectSize = getIntent().getIntExtra("needSelectSize", 14);
        // Fills lstGame now so the first count and the adapter data reflect the caller's picks.
        getGameList();
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_shengfucai_ensure, "");
        AndroidBug5497Workaround.assistActivity(this);
        // Any count other than 14 is titled as pick-9.
        if (needSelectSize == 14) setTitle("胜负彩");
        else setTitle("任选9");
        changeBottomValue();
        adapter.setData(lstGame);
        adapter.setNeedSelectSize(needSelectSize);
        lv_match.setAdapter(adapter);
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, 10));
        // Applies the banker rules once at start; this ends with changeBottomValue, so the price
        // line is filled in again.
        changDanStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        // Type 10 and ENSURE_CALCULATE_ZHU_NUM both only recount; the other types change which
        // games may be bankers.
        if (event.type == 10) {
            changeBottomValue();
        } else if (event.type == RefreshEvent.ENSURE_CHANGE_SELECT) {  //切换能不能设胆时的通知
            changDanStatus();
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_NO_DAN) {
            setOtherGameNoDan();
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_CAN_DAN) {
            setOtherGameDan();
        } else if (event.type == RefreshEvent.ENSURE_CALCULATE_ZHU_NUM) {
            changeBottomValue();
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_clear, R.id.btn_hemai, R.id.btn_ensure, R.id.tv_jinmao_agreement})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_ensure:
                // Both the agreement tick and a nonzero bet count are needed before a GoumaiData
                // is built.
                if (!cb_jm_agreement.isChecked()) {
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }
                if (totalCount == 0) {
                    showToast("至少选择1注");
                } else {
                    goucaiData = new GoumaiData();
                    goucaiData.setBeishu(mutiple);
                    goucaiData.setTotalZhushu(totalCount);
                    goucaiData.setCaipiaoId(30001);
                    // Each bet costs 2, so 3 bets at multiplier 5 give 3 * 2 * 5 = 30; mutiple is
                    // the value from the last changeBottomValue run and is not re-read from the
                    // field here.
                    goucaiData.setAllMoney(totalCount * 2 * mutiple);
                    intent.putExtra("needSelectSize", needSelectSize);
                    intent.putExtra("goumaidata", goucaiData);
                    toActivity(intent, ProgrammeSubmit.class, false);
                }
                break;
            case R.id.tv_add:   //继续添加
                // Copy taken before leaving so that a non-OK result can put the picks back from
                // it.
                copyData();
                intent.putExtra("isFromEnsureActivity", true);
                intent.putExtra("needSelectSize", needSelectSize);
                intent.putExtra("sellStopTime", sellStopTime);
                intent.putExtra("issue", issue);
                // Request code 1; onActivityResult branches only on the result code, not on this
                // request code.
                toActivityForResult(SFC.class, intent, 1);
                break;
            case R.id.btn_hemai:
                if (!cb_jm_agreement.isChecked()) {
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }
                if (totalCount == 0) {
                    showToast("至少选择1注");
                } else {
                    goucaiData = new GoumaiData();
                    goucaiData.setBeishu(mutiple);
                    goucaiData.setTotalZhushu(totalCount);
                    goucaiData.setCaipiaoId(30001);
                    goucaiData.setAllMoney(totalCount * 2 * mutiple);
                    intent.putExtra("needSelectSize", needSelectSize);
                    intent.putExtra("goumaidata", goucaiData);
                    toActivity(intent, FaQiHeMai.class, false);
                }
                break;
            case R.id.tv_clear:
                // Resets each game's picks and banker flags, then empties lstGame, so the adapter
                // is given an empty list.
                clearAllGame();
                adapter.setData(lstGame);
                adapter.notifyDataSetChanged();
                totalCount = 0;
                // With the count at zero the price line reads 0 bets and 0, whatever the
                // multiplier.
                tv_zhu_nun.setText("已选" + totalCount + "注 共" + (totalCount * 2) * mutiple + "元");
                break;
            case R.id.tv_jinmao_agreement:
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Bet multiplier, refreshed from et_beishu on each changeBottomValue; 1 when the field is
     * empty.
     */
    int mutiple = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK the list is rebuilt from the shared data, using the mode SFC sent back (14 if
        // none).
        if (resultCode == Activity.RESULT_OK) {
            //成功：现在添加到当前活动
            needSelectSize = data.getIntExtra("needSelectSize", 14);
            getGameList();
            adapter.setNeedSelectSize(needSelectSize);
            adapter.setData(lstGame);
            changDanStatus();
        } else {
            //失败
            //把复制的数据恢复回来
            for (int i = 0; i < AppApplication.getInstance().getLstShengFuCai().size(); i++) {
                AppApplication.getInstance().getLstShengFuCai().get(i).clearSelected();
            }
            for (JCFootballInfo item : lstGameCopy) {
                // Each copy is matched to its live game by againstId, looking only in lstGame.
                JCFootballInfo oldItem = getGameById(item.getAgainstId());
                oldItem.isCanDan = item.isCanDan;
                oldItem.isSelectedDan = item.isSelectedDan;
                oldItem.selectedList = item.selectedList;
                oldItem.selecValue = item.selecValue;
            }
        }
    }

    /**
     * 获取已选择的所有比赛的集合
     */
    private void getGameList() {
        // Cleared first so repeated calls, such as after returning from SFC, do not add games
        // twice.
        lstGame.clear();
        @SuppressWarnings("unchecked")
        List<JCFootballInfo> list = AppApplication.getInstance().getLstShengFuCai();
        for (JCFootballInfo item : list) {
            // Only games with at least one pick are kept, in the order of the shared list.
            if (item.hasSelected()) lstGame.add(item);
        }
    }

    /**
     * 深拷贝数据
     */
    private void copyData() {
        lstGameCopy.clear();
        for (JCFootballInfo item : lstGame) {
            // The copy carries banker flags, selection fields and againstId; the restore in
            // onActivityResult writes back all of these except selecValueSp.
            JCFootballInfo temp = new JCFootballInfo(item.isCanDan, item.isSelectedDan,
                    item.selectedList, item.getAgainstId(), item.selecValue, item.selecValueSp);

            this.lstGameCopy.add(temp);
        }
    }

    //做底部筹码的处理
    public void changeBottomValue() {
        // Recounted first so the price line uses the new count.
        totalCount = CalculateZhuSu();
        //获取倍数
        if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
            // With multiplier text 3 and 4 bets, the line shows 4 * 2 * 3 = 24.
            mutiple = Integer.valueOf(et_beishu.getText().toString());
        } else {
            mutiple = 1;
        }
        tv_zhu_nun.setText("已选" + totalCount + "注 共" + (totalCount * 2) * mutiple + "元");
    }

    public long CalculateZhuSu() {
        // Fewer picked games than the mode needs gives no full bet: with 13 games picked in
        // 14-match mode this returns 0 without calling the util.
        if (getHasSelectGameSize() >= needSelectSize) {
            return CalculateZhuSuUtil.getIntance().getZhuNumByKind(lstGame, needSelectSize);
        } else return 0;
    }

    /**
     * 当前已选择的场次
     */
    private int getHasSelectGameSize() {
        int count = 0;
        // Checks hasSelected on each item rather than using lstGame's size.
        for (JCFootballInfo item : lstGame) {
            if (item.hasSelected()) count++;
        }
        return count;
    }

    /**
     * 清除已选中的数据
     */
    private void clearAllGame() {
        // Also makes every game allowed as a banker again, so the next round of picks starts
        // fresh.
        for (JCFootballInfo item : lstGame) {
            item.clearSelected();
            item.isCanDan = true;
            item.isSelectedDan = false;
        }
        lstGame.clear();
    }


    /**
     * 根据Id关联场次
     */
    private JCFootballInfo getGameById(long againsId) {
        // Linear search by againstId; returns null when no game in lstGame has that id.
        for (JCFootballInfo item : lstGame) {
            if (item.getAgainstId() == againsId)
                return item;
        }
        return null;
    }

    public void changDanStatus() {
        // Under 10 picked games all bankers are cleared, and since none is then a banker,
        // setOtherGameNoDan makes every picked game unable to be one; e.g. 9 picked games leave no
        // bankers.
        if (getHasSelectGameSize() < 10) {
            setAllGameOldData();
            setOtherGameNoDan();
        } else {
            // With 10 or more games, reaching 8 bankers locks the other picked games; below 8,
            // every picked game may be a banker.
            if (8 == adapter.getHasSelectedDanNum()) {
                setOtherGameNoDan();
            } else {
                setOtherGameDan();
            }
        }
        // Banker changes can change the bet count, so the price line is recomputed last.
        changeBottomValue();
    }

    /**
     * 设置其他可选状态为非胆
     */
    private void setOtherGameNoDan() {
        for (JCFootballInfo item : lstGame) {
            // Unpicked games keep their flags; picked bankers keep isCanDan true.
            if (item.hasSelected()) {
                if (!item.isSelectedDan)
                    item.isCanDan = false;
                else
                    item.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 恢复原来的数据
     * （当已选场次不足10场时）
     */
    private void setAllGameOldData() {
        for (JCFootballInfo item : lstGame) {
            item.isCanDan = true;
            item.isSelectedDan = false;
        }
        // The adapter's banker counter is zeroed to match the cleared flags, so a later check
        // cannot still see 8.
        adapter.setHasSelectedDanNum(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置其他比赛状态为可胆
     */
    private void setOtherGameDan() {
        for (JCFootballInfo item : lstGame) {
            if (item.hasSelected()) item.isCanDan = true;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
