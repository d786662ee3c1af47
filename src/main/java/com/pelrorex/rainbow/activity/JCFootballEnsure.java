/*
 * Football bet confirmation. initData takes the picked matches from the application's shared list
 * and clears bankers and pass types; initView binds views and sets a default pass. EventBus events
 * then drive everything. Pass buttons, option edits in the list and the multiple box each lead to
 * changValueByClickPass or changeBottomValue. These recount through getPieceCount and
 * JCEnsure.countBets. The shared list, lstGame and passSelectList are the state that the adapter
 * and these handlers edit together.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCFootballEnsureAdapter;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩足球投注确认：已选比赛、过关方式（单关、N串1、N串M）、胆、倍数，算出注数、金额和预计奖金，
 * 然后提交（ProgrammeSubmit）、发起合买（FaQiHeMai）或奖金优化（PrizeYouHua）。
 * 事件：5 倍数改变，6 过关方式改变，12 比赛或选项改变，13/14 胆的可选状态，15 重算注数。
 */
public class JCFootballEnsure extends JCEnsure implements View.OnClickListener {

    @Inject
    JCFootballEnsureAdapter adapter;

    /**
     * The matches picked on the selection screen; rebuilt by initLstGame on entry and when "再选一单"
     * returns with RESULT_OK.
     */
    ArrayList<JCFootballInfo> lstGame;
    /**
     * Snapshot taken before "再选一单", used to put picks back if that screen is left without
     * RESULT_OK.
     */
    ArrayList<JCFootballInfo> lstGameCopy = new ArrayList<>();

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection must come first, because initLstGame below already calls the adapter.
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        // Defaults to 100 when the intent has no play type.
        wanFaType = getIntent().getIntExtra("wanFaType", 100);
        // Runs before initView, which hands lstGame to the adapter.
        initLstGame();
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_football_ensure, "竞彩足球");
        AndroidBug5497Workaround.assistActivity(this);
        lv_match = (NoScrollListView) findViewById(R.id.lv_match);
        tv_pass_type = (TextView) findViewById(R.id.tv_pass_type);
        tv_bixuan = (TextView) findViewById(R.id.tv_bixuan);
        iv_allow_down = (ImageView) findViewById(R.id.iv_allow_down);
        pass_view_layout = (FrameLayout) findViewById(R.id.pass_view_layout);
        free_pass_layout = (LinearLayout) findViewById(R.id.free_pass_layout);
        zuhe_pass_layout = (LinearLayout) findViewById(R.id.zuhe_pass_layout);
        et_beishu = (EditText) findViewById(R.id.et_beishu);
        tv_zhu_nun = (TextView) findViewById(R.id.tv_zhu_nun);
        tv_award_range = (TextView) findViewById(R.id.tv_award_range);
        cb_jm_agreement = (CheckBox) findViewById(R.id.cb_jm_agreement);
        for (int id : new int[]{R.id.btn_ensure, R.id.tv_hemai, R.id.tv_youhua, R.id.ll_selec_pass_type, R.id.view_cancel,
                R.id.tv_beishu_sub, R.id.tv_beishu_add, R.id.tv_jinmao_agreement, R.id.tv_add, R.id.tv_clear}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_youhua).setVisibility(View.VISIBLE);
        adapter.setWanfaType(wanFaType);
        // The adapter gets the same passSelectList object this screen edits.
        adapter.setPassSelectList(passSelectList);
        adapter.setData(lstGame);
        lv_match.setAdapter(adapter);
        // The watcher is built with JC_FOOTBALL_ENSURE, the event setEvent answers by recomputing
        // with the bet count kept.
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, RefreshEvent.JC_FOOTBALL_ENSURE));
        // Must follow adapter setup, since it recounts bankers through the adapter.
        setDefaultPass();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.JC_FOOTBALL_ENSURE) {
            // Only the multiple changed, so the bet count and odds range are kept.
            changeBottomValue(true);
        } else if (event.type == RefreshEvent.JC_ENSURE_CHAGE_VALUE_BY_CLICK_PASS) {
            changValueByClickPass();
        } else if (event.type == RefreshEvent.ENSURE_CHANGE_SELECT) {
            // A deleted match or a changed option may shrink the longest pass or close single
            // bets, so the chosen pass types are checked again.
            gameSelectedSize = getHasSelectGameSize();
            for (Iterator<String> it = passSelectList.iterator(); it.hasNext(); ) {
                String pass = it.next();
                // Example: with "5串1" chosen and the longest pass falling to 4, "5串1" is removed;
                // "单关" goes when canSingle turns false.
                if ("单关".equals(pass) ? !canSingle() : Integer.parseInt(pass.split("串")[0]) > getMaxChuanNun()) {
                    it.remove();
                }
            }
            // Buttons are rebuilt for the new limits before the label and totals are refreshed.
            initPassLayout();
            setPassTypeValue();
            changValueByClickPass();
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_NO_DAN) {
            setOtherGameNoDan();
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_CAN_DAN) {
            setOtherGameDan();
        } else if (event.type == RefreshEvent.ENSURE_CALCULATE_ZHU_NUM) {
            changeBottomValue(false);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_ensure:
            case R.id.tv_hemai:
            case R.id.tv_youhua:
                // 30000 is the lottery id put in the plan; putGoumaiData has already shown why,
                // when it returns false.
                if (!putGoumaiData(intent, 30000)) {
                    return;
                }
                if (view.getId() == R.id.tv_hemai) {
                    toActivity(intent, FaQiHeMai.class, false);
                } else if (view.getId() == R.id.tv_youhua) {
                    toPrizeYouHua(intent);
                } else if (totalMoney >= 20 && totalMoney <= 200000) {
                    intent.putExtra("maxPrize", maxPrize);
                    toActivity(intent, ProgrammeSubmit.class, false);
                } else {
                    showToast("购彩单笔最小20元，最多20万元");
                }
                break;
            case R.id.ll_selec_pass_type:
                // The pass panel cannot open without a picked match.
                if (gameSelectedSize < 1) {
                    showToast("至少选择1场比赛");
                    return;
                }
                if (pass_view_layout.getVisibility() == View.VISIBLE) {
                    closePassLayout();
                } else {
                    // While the panel is open the label reads "收起"; closePassLayout restores the
                    // pass text.
                    tv_pass_type.setText("收起");
                    tv_bixuan.setVisibility(View.GONE);
                    iv_allow_down.setSelected(true);
                    pass_view_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_cancel:
                closePassLayout();
                break;
            case R.id.tv_beishu_sub:
                stepBeishu(-1);
                break;
            case R.id.tv_beishu_add:
                stepBeishu(1);
                break;
            case R.id.tv_jinmao_agreement://用户协议
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.tv_add://再选一单
                // Snapshot of every match's banker state, options and display strings, taken
                // before the selection screen can change them.
                lstGameCopy.clear();
                for (JCFootballInfo game : lstGame) {
                    lstGameCopy.add(new JCFootballInfo(game.isCanDan, game.isSelectedDan, game.selectedList, game.getAgainstId(), game.selecValue, game.selecValueSp));
                }
                intent.putExtra("isFromEnsureActivity", true);
                intent.putExtra("wanFaType", wanFaType);
                // Request code 1; the outcome is handled in onActivityResult.
                toActivityForResult(JCFootBall.class, intent, 1);
                break;
            case R.id.tv_clear://清空
                CustomDialog dg = new CustomDialog(context, 1)
                        .setTitle("退出提示")
                        .setMessage("确定放弃所选的投注号码?")
                        .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View clickView, CustomDialog customDialog) {
                                // Clears picks and banker flags before leaving, so the selection
                                // screen starts empty next time.
                                for (JCFootballInfo game : lstGame) {
                                    game.clearSelected();
                                    game.selecValue = "";
                                    game.selecValueSp = "";
                                    game.isCanDan = true;
                                    game.isSelectedDan = false;
                                }
                                finish();
                            }

                            @Override
                            public void negativeBtnClick(View clickView, CustomDialog customDialog) {

                            }
                        });
                dg.setCanceledOnTouchOutside(false);
                dg.show();
                break;
        }
    }

    /**
     * The optimiser splits the plan into "N串1" or single tickets over all selected matches, so
     * bankers and "N串M" passes cannot be optimised. Long-shot and favourite weighting need a
     * single pass over every selected match, where only one ticket can win.
     */
    private void toPrizeYouHua(Intent intent) {
        for (String pass : passSelectList) {
            if (!"单关".equals(pass) && !pass.endsWith("串1")) {
                showToast("奖金优化只支持单关和N串1");
                return;
            }
        }
        if (adapter.getHasSelectedDanNum() > 0) {
            showToast("设胆方案不支持奖金优化");
            return;
        }
        // putGoumaiData already refused an empty pass list, so index 0 exists.
        String pass = passSelectList.get(0);
        // Example: 3 matches with only "3串1" gives true; "2串1" gives false; one match with "单关"
        // gives true.
        boolean canBoLeng = passSelectList.size() == 1
                && ("单关".equals(pass) ? 1 : Integer.parseInt(pass.split("串")[0])) == gameSelectedSize;
        intent.putExtra("canBoLeng", canBoLeng);
        toActivity(intent, PrizeYouHua.class, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Picks were changed on the selection screen, so the list, adapter and pass types
            // start again from a single default pass.
            initLstGame();
            adapter.setData(lstGame);
            setDefaultPass();
        } else {//再选一单取消返回时，恢复成进来时的选择
            // Removes the picks made on the selection screen before the snapshot is written back.
            for (JCFootballInfo game : JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan())) {
                game.clearSelected();
                game.selecValue = "";
                game.selecValueSp = "";
            }
            for (JCFootballInfo copy : lstGameCopy) {
                for (JCFootballInfo game : lstGame) {
                    // Matches are paired with their snapshot by against id; matches with no
                    // snapshot keep their cleared state.
                    if (game.getAgainstId() == copy.getAgainstId()) {
                        game.isCanDan = copy.isCanDan;
                        game.isSelectedDan = copy.isSelectedDan;
                        game.selectedList = copy.selectedList;
                        game.selecValue = copy.selecValue;
                        game.selecValueSp = copy.selecValueSp;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initLstGame() {
        // Banker counts and pass types are reset, so setDefaultPass starts from one pass.
        adapter.setCanSelectedDanNum(0);
        adapter.setHasSelectedDanNum(0);
        passSelectList.clear();
        lstGame = JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan());
        for (JCFootballInfo game : lstGame) {
            game.isCanDan = true;
            game.isSelectedDan = false;
        }
        // Counts every match in lstGame; after edits ENSURE_CHANGE_SELECT replaces it with the
        // count that still has options.
        gameSelectedSize = lstGame.size();
    }

    /**
     * One match is bet single; more default to the longest "N串1" the play allows.
     */
    private void setDefaultPass() {
        int maxNum = getMaxChuanNun();
        // Example: 5 matches in 胜平负 give "5串1"; one match gives "单关".
        passSelectList.add(maxNum == 1 ? "单关" : maxNum + "串1");
        initPassLayout();
        setPassTypeValue();
        changValueByClickPass();
    }

    /**
     * The longest pass: 8 matches for 胜平负 and 让球胜平负, 6 for 总进球, 4 for 半全场 and 比分;
     * in mixed play the strictest of the chosen options (index 6-13 总进球, 14-53 半全场 and 比分).
     * Never more than the selected matches.
     */
    @Override
    int getMaxChuanNun() {
        // Example: mixed play with one match picked at index 10 gives 6, with index 20 gives 4;
        // with 3 matches selected either becomes 3.
        int maxNum = 8;
        if (wanFaType == 101) {
            maxNum = 6;
        } else if (wanFaType == 97 || wanFaType == 96) {
            maxNum = 4;
        } else if (wanFaType == 98) {
            for (JCFootballInfo game : JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan())) {
                for (int i = 6; i < game.selectedList.size(); i++) {
                    if (game.selectedList.get(i)) {
                        maxNum = Math.min(maxNum, i < 14 ? 6 : 4);
                    }
                }
            }
        }
        return Math.min(maxNum, gameSelectedSize);
    }

    /**
     * Single bets are offered only when every selected match is open for them in this play.
     */
    @Override
    boolean canSingle() {
        // No selected matches means no single bets.
        return gameSelectedSize > 0 && !JCFootballInfo.isSelectedSinglePass(
                JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan()), wanFaType)[1];
    }

    private int getHasSelectGameSize() {
        int size = 0;
        for (JCFootballInfo game : lstGame) {
            if (game.hasSelected()) {
                ++size;
            }
        }
        return size;
    }

    /**
     * 过关方式改变后，重新确定可设的胆数并重算
     */
    public void changValueByClickPass() {
        // Example: "4串1" over 6 matches allows 3 bankers.
        int canChooseDanNum = getCanChoseDan();
        adapter.setCanSelectedDanNum(canChooseDanNum);
        // No bankers allowed: all are cleared, then every picked match is locked, because
        // isSelectedDan is now false.
        if (canChooseDanNum == 0) {
            setAllGameOldData();
            setOtherGameNoDan();
        } else if (canChooseDanNum < adapter.getHasSelectedDanNum()) {
            setAllGameOldData();
        } else if (canChooseDanNum == adapter.getHasSelectedDanNum()) {
            // The limit is reached: only matches already set as bankers stay selectable.
            setOtherGameNoDan();
        } else {
            // Room for more bankers: every picked match is selectable.
            setOtherGameDan();
        }
        // The pass or banker state has changed, so the bet count is recomputed, not only the
        // multiple.
        changeBottomValue(false);
    }

    private void setAllGameOldData() {
        for (JCFootballInfo game : lstGame) {
            game.isCanDan = true;
            game.isSelectedDan = false;
        }
        adapter.setHasSelectedDanNum(0);
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameNoDan() {
        for (JCFootballInfo game : lstGame) {
            if (game.hasSelected()) {
                // Matches that are bankers stay selectable so they can be unset; the others are
                // locked.
                game.isCanDan = game.isSelectedDan;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameDan() {
        for (JCFootballInfo game : lstGame) {
            if (game.hasSelected()) {
                game.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    long getPieceCount() {
        // Reads picks from the shared list, so the arrays below follow its order for each match.
        ArrayList<JCFootballInfo> games = JCFootballInfo.getSelectGameList(AppApplication.getInstance().getLstGuoGuan());
        int[] picks = new int[games.size()];
        double[] low = new double[games.size()];
        double[] high = new double[games.size()];
        boolean[] dan = new boolean[games.size()];
        for (int i = 0; i < games.size(); i++) {
            // Per match: options picked, lowest and highest odds for this play type, and whether
            // it is a banker, all at the same index for countBets.
            picks[i] = games.get(i).getSelectedNum();
            low[i] = games.get(i).getMixSPValue(wanFaType);
            high[i] = games.get(i).getMaxSPValue(wanFaType);
            dan[i] = games.get(i).isSelectedDan;
        }
        return countBets(picks, low, high, dan);
    }
}
