/*
 * Keeps its own list of the picked basketball matches, built from the application's day list, and
 * recomputes bets, amount and prize whenever picks, pass types, dan or the multiple change.
 * Changes arrive either as taps here or as RefreshEvent messages delivered on the main thread.
 * Pass types live in the inherited passSelectList; the number of dan allowed follows from them,
 * and every path ends in changeBottomValue. Before JCBasketball is opened for another pick,
 * copyData saves the dan and pick state so a cancelled return can restore it.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.JCBasketBallEnsureAdapter;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩篮球投注确认页：已选比赛、过关方式("单关"或"N串n")、胆、倍数，算出注数、金额和预计奖金，然后去方案提交或发起合买。
 * JCEnsure里的控件也由ButterKnife绑定。
 */
public class JCBasketBallEnsure extends JCEnsure {
    @BindView(R.id.pass_type_layout)
    ScrollView pass_type_layout;
    @BindView(R.id.view_cancel)
    View view_cancel;

    @Inject
    JCBasketBallEnsureAdapter adapter;

    /**
     * Slide up and down for the pass-type panel and fade in and out for the dim layer behind it;
     * all are built once in initAnimation.
     */
    Animation inAnim;
    Animation outAnim;
    Animation imgOutAnim;
    Animation imgInAnim;

    /**
     * Picked matches flattened from all days; initLstGame replaces this list rather than refilling
     * it, so the adapter has to be given the new list afterwards.
     */
    ArrayList<JCBasketballInfo> lstGame = new ArrayList<>();
    /**
     * Snapshot of the dan and pick fields, taken by copyData before leaving for another pick.
     */
    ArrayList<JCBasketballInfo> lstGameCopy = new ArrayList<>();

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection must come before initLstGame, which calls the injected adapter.
        appComponent.inject(this);
        // Registered so closeActivity can finish this page together with the rest of the purchase
        // flow.
        AppApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        // Defaults to 204 when the caller passes no play type.
        wanFaType = getIntent().getIntExtra("wanFaType", 204);
        initAnimation();
        initLstGame();
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_football_ensure, "竞彩篮球");
        AndroidBug5497Workaround.assistActivity(this);
        adapter.setWanfaType(wanFaType);
        adapter.setPassSelectList(passSelectList);
        adapter.setData(lstGame);
        lv_match.setAdapter(adapter);
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, 10));
        // Sets the default pass type and computes the first totals once the adapter has its data.
        resetPass();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        // 10倍数变了 6选了过关方式 12所选比赛变了 13/14胆可选状态 15重算注数
        if (event.type == 10) {
            changeBottomValue(true);
        } else if (event.type == RefreshEvent.JC_ENSURE_CHAGE_VALUE_BY_CLICK_PASS) {
            // A pass type was tapped: the allowed dan count and the totals are recomputed.
            changValueByClickPass();
        } else if (event.type == RefreshEvent.ENSURE_CHANGE_SELECT) {
            int hasSelectGameSize = getHasSelectGameSize();
            if (hasSelectGameSize != gameSelectedSize) {//比赛场次发生变化重新计算
                gameSelectedSize = hasSelectGameSize;
                // Pass types above the new maximum are dropped first; the display text and the
                // panel are then rebuilt from the trimmed list, and the dan limits and totals
                // follow.
                changePassTypeList();
                setPassTypeValue();
                initPassLayout();
                changValueByClickPass();
            } else {
                // Same number of matches, so only the picks within them changed: the pass types
                // stay and only the list and totals refresh.
                adapter.notifyDataSetChanged();
                changeBottomValue(false);
            }
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_NO_DAN) {
            setOtherGameNoDan();
        } else if (event.type == RefreshEvent.ENSURE_SET_OTHER_CAN_DAN) {
            setOtherGameDan();
        } else if (event.type == RefreshEvent.ENSURE_CALCULATE_ZHU_NUM) {
            changeBottomValue(false);
        }
    }

    @OnClick({R.id.btn_ensure, R.id.ll_selec_pass_type, R.id.view_cancel, R.id.tv_beishu_sub,
            R.id.tv_beishu_add, R.id.tv_jinmao_agreement, R.id.tv_add, R.id.tv_clear, R.id.tv_hemai})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_ensure:
            case R.id.tv_hemai:
                if (!putGoumaiData(intent, 30006)) {
                    return;
                }
                boolean hemai = view.getId() == R.id.tv_hemai;
                // The 20 to 200000 yuan limit applies only to a direct purchase; the group-buy
                // button skips it.
                if (!hemai && (totalMoney < 20 || totalMoney > 200000)) {
                    showToast("购彩单笔最小20元，最多20万元");
                    return;
                }
                if (hemai) {
                    toActivity(intent, FaQiHeMai.class, false);
                } else {
                    // Only the direct purchase page receives maxPrize.
                    intent.putExtra("maxPrize", maxPrize);
                    toActivity(intent, ProgrammeSubmit.class, false);
                }
                break;
            case R.id.ll_selec_pass_type:
                // The panel opens only with at least one picked match, since the pass types depend
                // on the match count.
                if (gameSelectedSize < 1) {
                    showToast("至少选择1场比赛");
                    return;
                }
                // Stops any running slide before toggling, so a quick second tap starts from a
                // settled panel.
                pass_type_layout.clearAnimation();
                if (pass_view_layout.getVisibility() == View.VISIBLE) {
                    closePassLayout();
                    view_cancel.startAnimation(imgOutAnim);
                } else {
                    tv_pass_type.setText("收起");
                    tv_bixuan.setVisibility(View.GONE);
                    // The arrow shows its selected state while the panel is open.
                    iv_allow_down.setSelected(true);
                    // The panel slides up from one own height below its place while the dim layer
                    // fades in.
                    pass_type_layout.startAnimation(inAnim);
                    view_cancel.startAnimation(imgInAnim);
                    view_cancel.setVisibility(View.VISIBLE);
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
                // Snapshot taken before JCBasketball opens, so a cancelled return can put the dan
                // and pick state back.
                copyData();
                // Tells JCBasketball to reuse the current days and keep this play type.
                intent.putExtra("isFromEnsureActivity", true);
                intent.putExtra("wanFaType", wanFaType);
                toActivityForResult(JCBasketball.class, intent, 1);
                break;
            case R.id.tv_clear://清空
                CustomDialog dg = new CustomDialog(context, 1)
                        .setTitle("退出提示")
                        .setMessage("确定放弃所选的投注号码?")
                        .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View clickView, CustomDialog customDialog) {
                                // Resets every pick and dan flag before finishing, so the
                                // selection page shows nothing picked.
                                for (JCBasketballInfo game : lstGame) {
                                    game.clearSelected();
                                    game.isCanDan = true;
                                    game.isSelectedDan = false;
                                }
                                lstGame.clear();
                                // Lets registered pages refresh after the picks are cleared; for
                                // this page the empty list gives a count of 0.
                                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                                finish();
                            }

                            @Override
                            public void negativeBtnClick(View clickView, CustomDialog customDialog) {
                            }
                        });
                // Only the buttons close the dialog, so an outside tap cannot dismiss the choice.
                dg.setCanceledOnTouchOutside(false);
                dg.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the picks were confirmed in JCBasketball: the list is rebuilt from the
        // shared days and the pass type starts over from the default.
        if (resultCode == RESULT_OK) {
            initLstGame();
            adapter.setData(lstGame);
            resetPass();
        } else {//再选一单取消返回时，恢复成进来时的选择
            // Every match in the shared days is cleared, then each saved match gets its state back
            // by matchCode; matches picked only during the cancelled visit stay cleared.
            for (JCBasketballInfo day : AppApplication.getInstance().getLstBasketball()) {
                for (JCBasketballInfo game : day.matchInfo) {
                    game.clearSelected();
                }
            }
            for (JCBasketballInfo copy : lstGameCopy) {
                for (JCBasketballInfo game : lstGame) {
                    // Matched by matchCode, one copy against every game; a copy with no matching
                    // game is ignored.
                    if (game.matchCode.equals(copy.matchCode)) {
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

    private void copyData() {
        lstGameCopy.clear();
        for (JCBasketballInfo game : lstGame) {
            // Keeps only the fields restored on a cancelled return, keyed by matchCode.
            lstGameCopy.add(new JCBasketballInfo(game.isCanDan, game.isSelectedDan, game.matchCode, game.selectedList, game.selecValue, game.selecValueSp));
        }
    }

    private void initLstGame() {
        // The adapter's dan counters restart at 0 whenever the list is rebuilt.
        adapter.setCanSelectedDanNum(0);
        adapter.setHasSelectedDanNum(0);
        lstGame = JCBasketballInfo.getSelectGameList(AppApplication.getInstance().getLstBasketball());
        // The number of picked matches, later compared with getHasSelectGameSize to see whether
        // the set has changed.
        gameSelectedSize = lstGame.size();
    }

    /**
     * 默认过关方式：1场为单关，多场为能过的最大N串1
     */
    private void resetPass() {
        passSelectList.clear();
        // For example, 3 picked matches in play 200 give "3串1", while a single match gives "单关".
        passSelectList.add(gameSelectedSize == 1 ? "单关" : getMaxChuanNun() + "串1");
        initPassLayout();
        setPassTypeValue();
        changValueByClickPass();
    }

    /**
     * 最多过8关，选了胜分差(混合投注里第6项起)的最多过4关，且不超过所选场数
     */
    @Override
    int getMaxChuanNun() {
        int maxNum = 8;
        for (JCBasketballInfo game : lstGame) {
            // Play 203 always caps at 4; in play 204 the cap applies when any option from index 6
            // to 17 is picked, since the subList end 18 is excluded, so selectedList needs at
            // least 18 entries there. Example: 6 matches in 204 with option 7 picked give min(6,
            // 4) = 4.
            if (game.hasSelected() && (wanFaType == 203 || wanFaType == 204 && game.selectedList.subList(6, 18).contains(true))) {
                maxNum = 4;
            }
        }
        return Math.min(gameSelectedSize, maxNum);
    }

    /**
     * 所选比赛在该玩法下都开了单关时才能选单关
     */
    @Override
    boolean canSingle() {
        Boolean[] single = JCBasketballInfo.isSelectedSinglePass(lstGame, wanFaType);
        return single[0] && !single[1];
    }

    @Override
    void closePassLayout() {
        // Starts the slide down here; the inherited method does the rest of the closing.
        pass_type_layout.startAnimation(outAnim);
        super.closePassLayout();
    }

    private void initAnimation() {
        // Slides in from one own height below to its resting place over 300 ms; outAnim runs the
        // reverse.
        inAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        inAnim.setDuration(300);
        outAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        outAnim.setDuration(300);
        imgOutAnim = new AlphaAnimation(1.0f, 0.0f);
        imgOutAnim.setDuration(300);
        imgInAnim = new AlphaAnimation(0.0f, 1.0f);
        imgInAnim.setDuration(300);
    }

    /**
     * 场次变化后，已选的过关方式里去掉超过最多关数的
     */
    private void changePassTypeList() {
        // Removing through the iterator avoids ConcurrentModificationException while deleting
        // during the walk.
        for (Iterator<String> it = passSelectList.iterator(); it.hasNext(); ) {
            String pass = it.next();
            // N is the part before 串; the caller has already updated gameSelectedSize. Example in
            // play 200: after dropping from 5 to 3 matches, "4串1" and "5串1" are removed, while
            // "3串1" and "单关" stay.
            if (!"单关".equals(pass) && Integer.parseInt(pass.split("串")[0]) > getMaxChuanNun()) {
                it.remove();
            }
        }
    }

    /**
     * Counts entries of lstGame that still have a pick, since a match can lose all its picks on
     * this page and still be in the list.
     */
    private int getHasSelectGameSize() {
        int size = 0;
        for (JCBasketballInfo game : lstGame) {
            if (game.hasSelected()) {
                ++size;
            }
        }
        return size;
    }

    /**
     * 过关方式变了，可设的胆数跟着变
     */
    public void changValueByClickPass() {
        int canChooseDanNum = getCanChoseDan();
        adapter.setCanSelectedDanNum(canChooseDanNum);
        // Compares the dan allowed with the dan already set. With 0 allowed, all dan are cleared
        // and locked; with fewer allowed, all are cleared; with the same number, the others are
        // locked; with more, every picked match is unlocked. Example: 2 allowed and 3 set, so all
        // dan are cleared and the counter goes to 0.
        if (canChooseDanNum == 0) {
            setAllGameOldData();
            setOtherGameNoDan();
        } else if (canChooseDanNum < adapter.getHasSelectedDanNum()) {//选中的胆数大于所需要的胆数
            setAllGameOldData();
        } else if (canChooseDanNum == adapter.getHasSelectedDanNum()) {
            setOtherGameNoDan();
        } else {
            setOtherGameDan();
        }
        // Totals are recomputed after every case.
        changeBottomValue(false);
    }

    /**
     * Every match gets dan allowed and no dan, and the adapter's counter is set to 0 to match.
     */
    private void setAllGameOldData() {
        for (JCBasketballInfo game : lstGame) {
            game.isCanDan = true;
            game.isSelectedDan = false;
        }
        adapter.setHasSelectedDanNum(0);
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameNoDan() {
        for (JCBasketballInfo game : lstGame) {
            if (game.hasSelected()) {
                // A picked match stays able to be dan only if it already is one; the rest are
                // locked.
                game.isCanDan = game.isSelectedDan;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameDan() {
        for (JCBasketballInfo game : lstGame) {
            if (game.hasSelected()) {
                // Matches without picks are left as they are.
                game.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    long getPieceCount() {
        // Only matches with a pick take part; the four arrays below are index-aligned, one entry
        // per picked match: pick count, lowest and highest odds for the play, and the dan flag.
        List<JCBasketballInfo> games = new ArrayList<>();
        for (JCBasketballInfo game : lstGame) {
            if (game.hasSelected()) {
                games.add(game);
            }
        }
        int[] picks = new int[games.size()];
        double[] low = new double[games.size()];
        double[] high = new double[games.size()];
        boolean[] dan = new boolean[games.size()];
        for (int i = 0; i < games.size(); i++) {
            picks[i] = games.get(i).getSelectedNum();
            low[i] = games.get(i).getMixSPValue(wanFaType);
            high[i] = games.get(i).getMaxSPValue(wanFaType);
            dan[i] = games.get(i).isSelectedDan;
        }
        return countBets(picks, low, high, dan);
    }
}
