/*
 * Shows the games currently selected in the application-wide BeiDan list and lets the user pick
 * pass types and a multiple. It computes the count, the amount and a prize range, then hands a
 * GoumaiData to ProgrammeSubmit or FaQiHeMai. initData loads the selected games and initView
 * builds the list, a default pass type and the pass buttons. After that, RefreshEvents arriving
 * over EventBus trigger recomputation through changValueByClickPass and changeBottomValue.
 * getPieceCount walks each chosen pass type and passes intermediate min/max values between helpers
 * through the fields minValue, maxValue, minTemp and maxTemp, so each helper's outputs must be
 * read right after it returns.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.pelrorex.rainbow.adapter.BeiDanEnsureAdapter;
import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.caipiao.MannerUtils;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.drawlayout.DrawPassType;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.widget.CustomDialog;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeiDanEnsure extends ToolBarActivity {
    @BindView(R.id.lv_match)
    NoScrollListView lv_match;
    @BindView(R.id.tv_pass_type)
    TextView tv_pass_type;
    @BindView(R.id.tv_bixuan)
    TextView tv_bixuan;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;
    /**
     * pass_view_layout's visibility is the only open/closed state of the pass-type panel; the
     * ll_selec_pass_type click reads it to decide which way to toggle, while pass_type_layout is
     * the view that gets animated.
     */
    @BindView(R.id.pass_type_layout)
    ScrollView pass_type_layout;
    @BindView(R.id.pass_view_layout)
    FrameLayout pass_view_layout;
    @BindView(R.id.free_pass_layout)
    LinearLayout free_pass_layout;
    @BindView(R.id.zuhe_pass_layout)
    LinearLayout zuhe_pass_layout;
    @BindView(R.id.et_beishu)
    EditText et_beishu;
    @BindView(R.id.tv_zhu_nun)
    TextView tv_zhu_nun;
    @BindView(R.id.tv_award_range)
    TextView tv_award_range;
    @BindView(R.id.cb_jm_agreement)
    CheckBox cb_jm_agreement;
    @BindView(R.id.view_cancel)
    View view_cancel;

    /**
     * Filled by appComponent.inject in initData, which must run before initLstGame because that
     * method already calls the adapter's dan counters.
     */
    @Inject
    BeiDanEnsureAdapter adapter;

    /**
     * Built once in initAnimation, each lasting 300 ms: inAnim and outAnim slide the pass panel by
     * its own height, and the two alpha animations fade view_cancel.
     */
    Animation inAnim;
    Animation outAnim;
    Animation imgOutAnim;
    Animation imgInAnim;

    /**
     * Count of games with a selection, taken from lstGame's size on load or from
     * getHasSelectGameSize on later changes; it picks the "单关" default and is capped through
     * getMaxChuanNun.
     */
    int gameSelectedSize = 0;
    ArrayList<BeiDanInfo> lstGame;
    /**
     * Snapshot made by copyData just before opening BeiDan for another pick, so a non-OK result
     * can restore dan flags and selections exactly as they were.
     */
    ArrayList<BeiDanInfo> lstGameCopy;
    /**
     * Running minimum and summed maximum produced by getPieceCount; changeBottomValue scales them
     * into the displayed prize range.
     */
    double minJiangjin = 0;
    double maxJiangjin = 0;
    /**
     * Formatted upper prize bound, set only when the count is nonzero and passed on to
     * ProgrammeSubmit.
     */
    private String maxPrize;
    /**
     * Output slots of getNum, getZhuNumByKind and getZhuNumMoreKind; callers read them immediately
     * after the call because the next helper call overwrites them.
     */
    private double minValue = 0;
    private double maxValue = 0;
    long zhuCount = 0;
    int multiple = 1;
    /**
     * Always recomputed as zhuCount * 2 * multiple in changeBottomValue.
     */
    long totalMoney = 0;

    GoumaiData goucaiData;
    int wanFaType;

    /**
     * Holds pass strings of the form "单关" or "N串n". The same list object is given to the adapter
     * and DrawPassType. mannerCalcuMap maps those strings to int arrays and is loaded only on the
     * multi-game default path.
     */
    ArrayList<String> passSelectList = new ArrayList<String>();
    HashMap<String, int[]> mannerCalcuMap = new HashMap<>();

    @Override
    protected void initData(AppComponent appComponent) {
        // Injection comes first so the adapter exists when initLstGame resets its dan counters.
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        // Registration is paired with unregister in onDestroy; setEvent only receives events while
        // the activity lives.
        EventBus.getDefault().register(this);
        lstGame = new ArrayList<BeiDanInfo>();
        lstGameCopy = new ArrayList<>();
        // Falls back to 300 when the extra is missing, which selects the 15-game cap in
        // getMaxChuanNun.
        wanFaType = getIntent().getIntExtra("wanFaType", 300);
        initAnimation();
        initLstGame();
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_jc_football_ensure, "北京单场");
        AndroidBug5497Workaround.assistActivity(this);
        // The adapter needs wanFaType and the pass list before setData so that its rows render
        // with the current rules.
        adapter.setWanfaType(wanFaType);
        adapter.setPassSelectList(passSelectList);
        adapter.setData(lstGame);
        lv_match.setAdapter(adapter);
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, 10));
        // With exactly one game the default is "单关". Otherwise it is "K串1" with K from
        // getMaxChuanNun; for example, 5 games with wanFaType 303 give "3串1".
        if (gameSelectedSize == 1) {
            passSelectList.add("单关");
        } else {
            mannerCalcuMap = MannerUtils.getBDMannerCalculation();
            passSelectList.add("" + getMaxChuanNun() + "串" + "1");

        }
        // Buttons are built after the default is in passSelectList so the default can appear among
        // them.
        initPassLayout(getMaxChuanNun());
        setPassTypeValue();
        // Sets dan availability for the default pass type and then fills the bottom count and
        // prize texts.
        changValueByClickPass();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        // Type 10 keeps the previous zhuCount and only rereads the multiple, refreshing the amount
        // and prize range.
        if (event.type == 10) {
            changeBottomValue(true);
        } else if (event.type == RefreshEvent.BD_ENSURE_CHAGE_VALUE_BY_CLICK_PASS) {//选过关方式是要计算注数
            changValueByClickPass();
        } else if (event.type == RefreshEvent.ENSURE_CHANGE_SELECT) {
            int hasSelectGameSize = getHasSelectGameSize();
            // When the number of selected games changes, passes are refiltered from the text
            // currently shown. changePassTypeList must read tv_pass_type before setPassTypeValue
            // overwrites it, then the buttons are rebuilt for the new cap and the totals are
            // recomputed.
            if (hasSelectGameSize != gameSelectedSize) {//比赛场次发生变化重新计算
                gameSelectedSize = hasSelectGameSize;
                changePassTypeList();
                setPassTypeValue();
                initPassLayout(getMaxChuanNun());
                changValueByClickPass();
            } else {
                // Same game count means only picks within games changed, so a redraw and a recount
                // are enough.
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
        // One Intent is shared by every branch; only the branches that navigate fill and use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_ensure:
                // Checks run in order: agreement, at least one pass type, nonzero count, then the
                // amount range.
                if (cb_jm_agreement.isChecked() == false) {
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }

                //确定投注需要传的参数有 彩种id;过关方式;倍数;总金额;总注数;选择的场次数
                if (passSelectList.size() == 0) {
                    showToast("请选择投注方式");
                    return;
                }
                if (zhuCount == 0) {
                    showToast("至少选择1场比赛");
                    return;
                }

                // Both bounds are inclusive; for example, 3 × 2 × 4 = 24 passes, while 5 × 2 × 1 =
                // 10 shows the limit toast.
                if (totalMoney >= 20 && totalMoney <= 200000) {
                    goucaiData = new GoumaiData();
                    goucaiData.setBeishu(multiple);
                    goucaiData.setTotalZhushu(zhuCount);
                    goucaiData.setGameSize(gameSelectedSize);
                    goucaiData.setGuoGuanStr(getPassTypeStr());
                    goucaiData.setCaipiaoId(30006);
                    goucaiData.setAllMoney(totalMoney);
                    intent.putExtra("wanFaType", wanFaType);
                    intent.putExtra("goumaidata", goucaiData);
                    intent.putExtra("maxPrize", maxPrize);
                    toActivity(intent, ProgrammeSubmit.class, false);
                } else {
                    showToast("购彩单笔最小20元，最多20万元");
                }
                break;
            case R.id.ll_selec_pass_type:
                if (gameSelectedSize < 1) {
                    showToast("至少选择1场比赛");
                    return;
                }
                // Clearing any running animation first lets a quick second tap start the opposite
                // slide cleanly.
                pass_type_layout.clearAnimation();
                if (pass_view_layout.getVisibility() == View.VISIBLE) {
                    // The label was replaced by "收起" while open, so the pass list text is restored
                    // on close.
                    setPassTypeValue();//关闭过关方式的时候需要显示
                    iv_allow_down.setSelected(false);
                    pass_type_layout.startAnimation(outAnim);
                    view_cancel.startAnimation(imgOutAnim);
                    pass_view_layout.setVisibility(View.GONE);
                } else {
                    tv_pass_type.setText("收起");
                    tv_bixuan.setVisibility(View.GONE);
                    iv_allow_down.setSelected(true);
                    pass_type_layout.startAnimation(inAnim);
                    view_cancel.startAnimation(imgInAnim);
                    view_cancel.setVisibility(View.VISIBLE);
                    pass_view_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_cancel:
                // Closes the panel with the slide-out animation and restores the pass text.
                iv_allow_down.setSelected(false);
                pass_type_layout.startAnimation(outAnim);
                pass_view_layout.setVisibility(View.GONE);
                setPassTypeValue();//布局不可见的时候需要显示过关方式
                break;
            case R.id.tv_beishu_sub:
                int subBeishu = 0;
                // An empty field counts as 0 here, and the value is only lowered while above 1, so
                // minus never produces a multiple below 1.
                if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
                    subBeishu = Integer.parseInt(et_beishu.getText().toString());
                }
                if (subBeishu > 1) {
                    --subBeishu;
                    et_beishu.setText("" + subBeishu);
                }
                break;
            case R.id.tv_beishu_add:
                int addBeishu = 0;
                // An empty field counts as 0, so the first plus tap writes 1.
                if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
                    addBeishu = Integer.parseInt(et_beishu.getText().toString());
                }
                ++addBeishu;
                et_beishu.setText("" + addBeishu);
                break;
            case R.id.tv_jinmao_agreement://用户协议
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
            case R.id.tv_add://再选一单
                // The snapshot must be taken before launching, because BeiDan may change the
                // shared game objects before returning.
                copyData();
                intent.putExtra("isFromEnsureActivity", true);
                intent.putExtra("wanFaType", wanFaType);
                toActivityForResult(BeiDan.class, intent, 1);
                break;
            case R.id.tv_clear://清空
                CustomDialog dg = new CustomDialog(context, 1)
                        .setTitle("退出提示")
                        .setMessage("确定放弃所选的投注号码?")
                        .setClicklistener(new CustomDialog.DialogBtnClickListener() {
                            @Override
                            public void postiveBtnClick(View clickView, CustomDialog customDialog) {
                                clearAllGame();
                                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.ENSURE_CHANGE_SELECT));
                                finish();
                            }

                            @Override
                            public void negativeBtnClick(View clickView, CustomDialog customDialog) {

                            }
                        });
                dg.setCanceledOnTouchOutside(false);
                dg.show();
                break;
            case R.id.tv_hemai:
                // Same checks as confirm, but without the 20 to 200000 amount range and without
                // maxPrize before going to FaQiHeMai.
                if (cb_jm_agreement.isChecked() == false) {
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }

                //确定投注需要传的参数有 彩种id;过关方式;倍数;总金额;总注数;选择的场次数
                if (passSelectList.size() == 0) {
                    showToast("请选择投注方式");
                    return;
                }
                if (zhuCount == 0) {
                    showToast("至少选择1场比赛");
                    return;
                }

                goucaiData = new GoumaiData();
                goucaiData.setBeishu(multiple);
                goucaiData.setTotalZhushu(zhuCount);
                goucaiData.setGameSize(gameSelectedSize);
                goucaiData.setGuoGuanStr(getPassTypeStr());
                goucaiData.setCaipiaoId(30006);
                goucaiData.setAllMoney(totalMoney);
                intent.putExtra("wanFaType", wanFaType);
                intent.putExtra("goumaidata", goucaiData);
                toActivity(intent, FaQiHeMai.class, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads the selected games from the application list. initLstGame empties
        // passSelectList, so a default pass type is added again exactly as in initView before the
        // buttons and totals are rebuilt.
        if (resultCode == RESULT_OK) {
            initLstGame();
            adapter.setData(lstGame);
            if (gameSelectedSize == 1) {
                passSelectList.add("单关");
            } else {
                mannerCalcuMap = MannerUtils.getBDMannerCalculation();
                passSelectList.add(getMaxChuanNun() + "串" + "1");
            }
            initPassLayout(getMaxChuanNun());
            setPassTypeValue();
            changValueByClickPass();
        } else {//用户再选一单返回时，数据要恢复成进来时候的
            List<BeiDanInfo> lstMatch;
            for (int i = 0; i < AppApplication.getInstance().getLstBeiDan().size(); i++) {//清空所有，模拟进来时的状态
                lstMatch = AppApplication.getInstance().getLstBeiDan().get(i).matchInfo;
                for (int j = 0; j < lstMatch.size(); j++) {
                    lstMatch.get(j).clearSelected();
                    lstMatch.get(j).selecValue = "";
                }
            }
            for (BeiDanInfo gameCopy : lstGameCopy) {
                BeiDanInfo beidan = getGameById(gameCopy.mathNum);
                beidan.isCanDan = gameCopy.isCanDan;
                beidan.isSelectedDan = gameCopy.isSelectedDan;
                beidan.selectedList = gameCopy.selectedList;
                beidan.selecValue = gameCopy.selecValue;
            }
            // Only the list is redrawn here; pass types and totals are left as they were.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search over lstGame returning the first game with that mathNum, or null when none
     * matches.
     */
    private BeiDanInfo getGameById(int mathNum) {
        for (BeiDanInfo beidan : lstGame) {
            if (beidan.mathNum == mathNum) {
                return beidan;
            }
        }
        return null;
    }

    private void copyData() {
        // Clearing first keeps the snapshot to one entry per game currently in lstGame.
        lstGameCopy.clear();
        for (BeiDanInfo beidan : lstGame) {
            lstGameCopy.add(new BeiDanInfo(beidan.isCanDan, beidan.isSelectedDan, beidan.mathNum, beidan.selectedList, beidan.selecValue));
        }
    }

    private void clearAllGame() {
        // Each game's selection and dan flags are reset before the list is emptied, because the
        // same objects are still referenced from the application list.
        for (BeiDanInfo matchInfo : lstGame) {
            matchInfo.clearSelected();
            matchInfo.isCanDan = true;
            matchInfo.isSelectedDan = false;
        }
        lstGame.clear();
    }


    /**
     * Caps the largest K in "K串1" by play type: 303 allows at most 3, 300 at most 15 and any other
     * value at most 6. For example, 8 games with 300 give 8, and with 301 give 6.
     */
    private int getMaxChuanNun() {
        int maxNum = gameSelectedSize;
        if (wanFaType == 303) {
            if (gameSelectedSize > 3)
                maxNum = 3;
        } else if (wanFaType == 300) {
            if (gameSelectedSize > 15)
                maxNum = 15;
        } else {
            if (gameSelectedSize > 6)
                maxNum = 6;
        }
        return maxNum;
    }

    /**
     * 初始化自由过关
     */
    private void initPassLayout(int maxNun) {
        // Free pass buttons are always added. Combination buttons and the divider appear only when
        // more than two games can combine; otherwise the combination layout is emptied and the
        // divider is hidden while keeping its space.
        DrawPassType drawPassType = new DrawPassType(this, 11, maxNun, passSelectList);
        drawPassType.addFreePassBtn(free_pass_layout, true);
        if (maxNun > 2) {
            findViewById(R.id.line).setVisibility(View.VISIBLE);
            drawPassType.addZuHePassBtn(zuhe_pass_layout);
        } else {
            findViewById(R.id.line).setVisibility(View.INVISIBLE);
            zuhe_pass_layout.removeAllViews();
        }
    }

    private void initAnimation() {
        // inAnim moves from one full own height below to its resting place, and outAnim does the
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


    private void initLstGame() {
        // Dan counters and the pass list are reset before reloading, so every caller must add a
        // default pass type afterwards.
        adapter.setCanSelectedDanNum(0);
        adapter.setHasSelectedDanNum(0);
        passSelectList.clear();
        lstGame = BeiDanInfo.getSelectGameList(AppApplication.getInstance().getLstBeiDan());
        gameSelectedSize = lstGame.size();
    }

    /**
     * 场次变化后，根据当前显示的过关方式重新筛选可用的过关方式
     */
    private void changePassTypeList() {
        // The pass text was written by setPassTypeValue as a comma-joined list. A placeholder
        // starting with "投" leaves the list empty. "单关" is always kept, and "K串n" is kept only
        // when K fits both gameSelectedSize and getMaxChuanNun. For example, "2串1,4串1" with 3
        // games becomes ["2串1"]. A NumberFormatException is caught and leaves whatever entries
        // were added before it.
        try {
            passSelectList.clear();
            String passStr = tv_pass_type.getText().toString();
            String[] passStrArray = passStr.split(",");
            int len = passStrArray.length;
            if (passStrArray[0].substring(0, 1).equals("投"))//未选择过关方式
                return;
            for (int i = 0; i < len; i++) {
                if ("单关".equals(passStrArray[i]))
                    passSelectList.add("单关");
                else {
                    int firstStrNum = Integer.parseInt(passStrArray[i].split("串")[0]);//这里就是取串前面的数字   如2串1  取2
                    if (firstStrNum <= gameSelectedSize && firstStrNum <= getMaxChuanNun()) {
                        passSelectList.add(passStrArray[i]);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取选中的场次数
     */
    private int getHasSelectGameSize() {
        // Counts only games in lstGame whose hasSelected() is true.
        int size = 0;
        for (BeiDanInfo game : lstGame) {
            if (game.hasSelected()) {
                ++size;
            }
        }
        return size;
    }

    /**
     * 设置过关布局
     */
    private void setPassTypeValue() {
        // An empty list shows the placeholder string and the tv_bixuan hint; otherwise the hint is
        // hidden and the joined passes are shown.
        if (passSelectList.size() == 0) {
            tv_pass_type.setText(R.string.touzhufangshi);
            tv_bixuan.setVisibility(View.VISIBLE);
        } else {
            tv_pass_type.setText(getPassTypeStr());
            tv_bixuan.setVisibility(View.GONE);
        }
    }

    private String getPassTypeStr() {
        // Joins with commas and no trailing separator; for example, ["2串1","3串1"] becomes
        // "2串1,3串1", and an empty list gives "".
        String passType = "";
        int size = passSelectList.size();
        for (int i = 0; i < size; i++) {
            passType += passSelectList.get(i);
            if (i != passSelectList.size() - 1)
                passType += ",";
        }
        return passType;
    }

    /**
     * 进行过关方式选择联动，需要改变下面的列表
     */
    public void changValueByClickPass() {
        // Compares the allowed dan count with the adapter's selected dan count. Zero resets all
        // games and then locks selected non-dan games. A smaller allowance clears every dan
        // choice. An equal allowance locks the remaining games. A larger allowance unlocks every
        // selected game. The totals are recomputed in every case.
        int canChooseDanNum = getCanChoseDan();
        //可选的胆数
        adapter.setCanSelectedDanNum(canChooseDanNum);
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
        changeBottomValue(false);
    }

    /**
     * 根据过关方式获取可以胆的最小值
     */
    private int getCanChoseDan() {
        // Returns 0 for an empty list, for any "单关", or for any pass whose part after "串" is not
        // "1". Otherwise it takes the smallest map[0] - 1 over all passes. That value is returned
        // unless gameSelectedSize equals it plus one. For instance, if the map held 3 for "3串1", 5
        // games allow 2 dans, while 3 games allow none. Any exception also yields 0.
        try {
            int maxDan = 0;
            int nums = passSelectList.size();
            if (nums == 0) {
                return 0;
            }
            int minDan = 1000;
            for (int i = 0; i < nums; i++) {
                if ("单关".equals(passSelectList.get(i))) {//有单关时没有胆
                    return 0;
                }
                String[] howDan = passSelectList.get(i).split("串");
                if (!"1".equals(howDan[1])) {//出现N串n时还是没有可选的胆. N串n是指N场全部选择，n选一
                    return 0;
                } else if (minDan > mannerCalcuMap.get(passSelectList.get(i))[0] - 1) {
                    minDan = mannerCalcuMap.get(passSelectList.get(i))[0] - 1;
                }
            }
            if(gameSelectedSize !=minDan+1)
                maxDan = minDan;
            return maxDan;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Every game becomes eligible again with no dan chosen, and the adapter's selected dan count
     * is zeroed to match.
     */
    private void setAllGameOldData() {
        for (BeiDanInfo beidan : lstGame) {
            beidan.isCanDan = true;
            beidan.isSelectedDan = false;
        }
        adapter.setHasSelectedDanNum(0);
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameNoDan() {
        // Only games that have a selection are touched; among them only those already marked dan
        // stay eligible.
        for (BeiDanInfo beiDan : lstGame) {
            if (beiDan.hasSelected()) {
                if (!beiDan.isSelectedDan) {
                    beiDan.isCanDan = false;
                } else {
                    beiDan.isCanDan = true;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setOtherGameDan() {
        // Makes every game with a selection eligible to be a dan again; games without a selection
        // keep their flag.
        for (BeiDanInfo beiDan : lstGame) {
            if (beiDan.hasSelected()) {
                beiDan.isCanDan = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 计算注数、金额和预计奖金
     */
    public void changeBottomValue(boolean isChangePassType) {
        // Passing true keeps the previous zhuCount, so only the multiple and amounts refresh; an
        // empty multiple field counts as 1.
        if (!isChangePassType)
            zhuCount = getPieceCount();
        if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
            multiple = Integer.parseInt(et_beishu.getText().toString());
        } else {
            multiple = 1;
        }
        totalMoney = zhuCount * 2 * multiple;
        tv_zhu_nun.setText("共" + zhuCount + "注 " + String.valueOf(totalMoney) + "元");
        DecimalFormat df = new DecimalFormat("0.00");
        if (zhuCount == 0) {
            tv_award_range.setText("预计奖金:0.00~0.00");
        } else {
            // Each bound is value × 2 × multiple × 100 × 0.65, plus 0.5, cast to int, then divided
            // by 100, which rounds half up to cents. For example, 3.5 with multiple 2 gives 910,
            // which is shown as "9.10".
            maxPrize = df.format((int) ((maxJiangjin * 2) * multiple * 100 * 0.65 + 0.5) / 100.0);
            tv_award_range.setText("预计奖金:" + df.format((int) ((minJiangjin * 2) * multiple * 100 * 0.65 + 0.5) / 100.0) + "~" + maxPrize);
        }
    }
    private long getPieceCount() {
        // Minimum starts at 1000000000 and maximum at 0, so each pass type can only lower the
        // minimum and add to the maximum.
        long zhushu = 0;
        minJiangjin = 1000000000;
        maxJiangjin = 0;
        // Games are read fresh from the application-wide list rather than from lstGame.
        ArrayList<BeiDanInfo> gameList = BeiDanInfo.getSelectGameList(AppApplication.getInstance().getLstBeiDan());
        int passSize = passSelectList.size();

        for (int i = 0; i < passSize; i++) {//遍历多种过关方式
            // For "单关" every game counts on its own: the selected numbers and the max values are
            // summed, and the smallest min value is kept.
            if ("单关".equals(passSelectList.get(i))) {//单关
                for (BeiDanInfo beidan : gameList) {
                    zhushu += beidan.getSelectedNum();
                    minJiangjin = minJiangjin < beidan.getMixSPValue(wanFaType) ? minJiangjin
                            : beidan.getMixSPValue(wanFaType);
                    maxJiangjin += beidan.getMaxSPValue(wanFaType);
                }
            } else { // 复式
                // getZhuNum leaves its bounds in minValue and maxValue, which are folded in
                // immediately before the next pass overwrites them.
                zhushu += getZhuNum(gameList, passSelectList.get(i));
                minJiangjin = minJiangjin > minValue ? minValue : minJiangjin;// 最小奖金值；
                maxJiangjin += maxValue;
            }
        }
        return zhushu;
    }

    /**
     * 获得单关的注数，连胆时是不存在这种情况的，这里指的单关是真实的单关
     */
    private long getSinglePieceCount() {
        // Same accumulation as the "单关" branch of getPieceCount, run over all selected games on
        // its own.
        long zhushu = 0;
        minJiangjin = 1000000000;
        maxJiangjin = 0;
        ArrayList<BeiDanInfo> gameList = BeiDanInfo.getSelectGameList(AppApplication.getInstance().getLstBeiDan());
        for (BeiDanInfo beidan : gameList) {
            zhushu += beidan.getSelectedNum();
            minJiangjin = minJiangjin < beidan.getMixSPValue(wanFaType) ? minJiangjin
                    : beidan.getMixSPValue(wanFaType);
            maxJiangjin += beidan.getMaxSPValue(wanFaType);
        }
        return zhushu;
    }

    private long getZhuNum(ArrayList<BeiDanInfo> list, String manner) {
        // Zeroed first, so a parse failure reports 0 for the count and both bounds.
        minValue = 0;
        maxValue = 0;
        String[] mannerArray = manner.split("串");
        try {
            int howNum = Integer.parseInt(mannerArray[1]);
            long zhushu = 0;
            // "N串1" goes to getZhuNumByKind with N; any other "N串n" looks up its int array in
            // mannerCalcuMap and goes to getZhuNumMoreKind.
            if (howNum == 1) {//N串一 计算注数
                zhushu = getZhuNumByKind(list, Integer.parseInt(mannerArray[0]));
            } else {
                int[] howDan = mannerCalcuMap.get(manner);//更多串类型的过关方式的注数
                zhushu = getZhuNumMoreKind(list, Integer.parseInt(mannerArray[0]), howDan);
            }
            return zhushu;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Scratch lists reused by every getZhuNumByKind call and cleared at its start.
     */
    List<BeiDanInfo> listDan = new ArrayList<>();
    List<BeiDanInfo> listNoDan = new ArrayList<>();
    /**
     * 根据玩法获取N串1的注数---算出一种最大最小赔率
     */
    private long getZhuNumByKind(List<BeiDanInfo> list, int kind) {
        // When every game must combine, the count and bounds are plain products taken from getNum.
        if (kind == list.size()) {//如果是N串N，就直接算出注数和预计奖金就可以返回了
            return getNum(list);
        }
        listDan.clear();
        listNoDan.clear();
        for (int i = 0; i < list.size(); i++) {//先筛选出胆和非胆。
            BeiDanInfo nodan = list.get(i);
            if (list.get(i).isSelectedDan) {
                listDan.add(nodan);
            } else {
                listNoDan.add(nodan);
            }
        }

        //算出开奖的数据长度---注数
        long kaiJiangLen = combine(listNoDan, listNoDan.size(), kind - listDan.size());
        long dataLen = kaiJiangLen * getNum(listDan);
        minValue = minValue * minTemp;
        maxValue = maxValue * maxTemp;
        return dataLen;
    }

    /**
     * 获得N种1中的注数
     */
    private long getNum(List<BeiDanInfo> list) {
        // Multiplies selected counts, min values and max values across the list; an empty list
        // gives 1 for all three.
        long zhuNum = 1;
        minValue = 1;
        maxValue = 1;
        for (BeiDanInfo beidan : list) {
            zhuNum *= beidan.getSelectedNum();// 总得注数
            minValue = minValue * beidan.getMixSPValue(wanFaType);// 最小的赔率数值
            maxValue = maxValue * beidan.getMaxSPValue(wanFaType);// 最大的赔率数值
        }
        return zhuNum;
    }

    /**
     * Written by combine and read by getZhuNumByKind right after combine returns.
     */
    private double minTemp = 0;
    private double maxTemp = 0;

    /**
     * 获得N种K的注数
     */
    private long combine(List<BeiDanInfo> elements, int n, int m) {
        // Sums, over every m-sized subset of the first n elements, the product of their selected
        // counts. minTemp ends as the smallest product of min values, and maxTemp as the sum of
        // the products of max values.
        minTemp = 1000000000;
        maxTemp = 0;
        long zhushu = 0;
        while (n >= m) {
            // 递归会改写 minTemp/maxTemp，先保存本层的值
            double lastMin = minTemp;
            double lastMax = maxTemp;
            double mintemp;
            double maxtemp;
            BeiDanInfo temp;
            try {
                temp = elements.get(n - 1);
                if (m > 1) {
                    zhushu = zhushu + temp.getSelectedNum() * combine(elements, n - 1, m - 1);
                    mintemp = minTemp * temp.getMixSPValue(wanFaType);
                    maxtemp = maxTemp * temp.getMaxSPValue(wanFaType);
                } else {
                    zhushu += temp.getSelectedNum();
                    mintemp = temp.getMixSPValue(wanFaType);
                    maxtemp = temp.getMaxSPValue(wanFaType);
                }
                // Combines this level's saved running values with the subsets that end at the
                // current element.
                minTemp = mintemp < lastMin ? mintemp : lastMin;// 最小赔率
                maxTemp = lastMax + maxtemp;// 累加最大赔率
            } catch (Exception e) {
                e.printStackTrace();
            }
            n = n - 1;
        }
        return zhushu;
    }



    private long getZhuNumMoreKind(List<BeiDanInfo> list, int num, int[] howDan) {
        // Indices are stored as strings so getGameList can enumerate combinations of non-dan
        // positions.
        danList.clear();
        feiDanList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectedDan) {
                danList.add(i + "");
            } else {
                feiDanList.add(i + "");
            }
        }
        long zhushu = 0;
        double minzhushu = 1000000000;
        double maxzhushu = 0;
        // Each combination joins all dans with num minus the dan count of non-dan games, giving
        // num games per group.
        List<List<String>> feiDan = getGameList(feiDanList, num - danList.size(), 0);
        // 计算页面中选中的比赛场次中的所有注数
        for (int i = 0; i < feiDan.size(); i++) {
            listTemp.clear();
            for (int j = 0; j < danList.size(); j++) {
                listTemp.add(list.get(Integer.parseInt(danList.get(j))));
            }
            for (int j = 0; j < feiDan.get(i).size(); j++) {
                listTemp.add(list.get(Integer.parseInt(feiDan.get(i).get(j))));
            }
            double minTemp = 1000000000;
            long temp = 0;
            double maxTemp = 0;
            // Each entry of howDan is either 1, which adds every game singly, or K, which adds K串1
            // within the group. For example, {2, 3} on a 3-game group with single picks gives 3 +
            // 1 = 4.
            for (int j = 0; j < howDan.length; j++) {
                if (howDan[j] == 1) {
                    for (BeiDanInfo beidan : listTemp) {
                        temp += beidan.getSelectedNum(); // 总得注数
                        minTemp = (minTemp < beidan.getMixSPValue(wanFaType)) ? minTemp : beidan
                                .getMixSPValue(wanFaType);// 最小的奖金值
                        maxTemp += beidan.getMaxSPValue(wanFaType);
                    }

                } else {
                    temp += getZhuNumByKind(listTemp, howDan[j]);
                    // getZhuNumByKind has just overwritten the minValue and maxValue fields, so
                    // they are read here before the next loop iteration.
                    maxTemp += maxValue;
                    minTemp = (minTemp > minValue) ? minValue : minTemp;
                }
            }

            // The overall minimum is the smallest group minimum, while the maxima of all groups
            // are summed.
            minzhushu = (minzhushu > minTemp) ? minTemp : minzhushu;
            maxzhushu += maxTemp;
            zhushu = zhushu + temp;
        }
        // Results go out through the fields like the other helpers, for getZhuNum's caller to fold
        // in.
        minValue = minzhushu;
        maxValue = maxzhushu;
        return zhushu;
    }

    /**
     * Scratch buffers reused by getZhuNumMoreKind and cleared on each use.
     */
    List<String> danList = new ArrayList<>();
    List<String> feiDanList = new ArrayList<>();
    List<BeiDanInfo> listTemp = new ArrayList<>();
    private List<List<String>> getGameList(List<String> list, int nums, int num) { // 从list的第num个元素起选出nums个元素的所有组合
        List<List<String>> result = new ArrayList<List<String>>();
        // Returns an empty result when fewer than nums elements remain from position num.
        // Combinations are produced in positional order; for example, ["0","1","2"] with nums 2
        // gives [0,1], [0,2] and [1,2].
        if (num > list.size() - nums)
            return result;
        if (nums == 1) {
            for (int i = num; i < list.size(); i++) {
                List<String> row = new ArrayList<String>();
                row.add(list.get(i));
                result.add(row);
            }
        } else {
            for (int i = num; i <= list.size() - nums; i++) {
                List<List<String>> rowt = getGameList(list, nums - 1, i + 1);
                for (int j = 0; j < rowt.size(); j++) {
                    List<String> row = new ArrayList<String>();
                    row.add(list.get(i));
                    row.addAll(rowt.get(j));
                    result.add(row);
                }
            }
        }
        return result;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so no events reach this activity after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
