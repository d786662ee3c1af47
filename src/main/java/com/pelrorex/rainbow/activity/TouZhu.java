/*
 * Number-picking screen for the lottery held in currentCaiPiao. initData reads whether the screen
 * was opened from the bet-confirmation flow and any earlier selection, and switches the play type
 * to match it. initView binds the views, gives XuanhaoLayout the handler whose codes 0, 1 and 2
 * toggle the clear and random-pick buttons and show the bet count, and builds the picker. Confirm
 * or a random-count button either returns the choice to the caller with setResult or moves on to
 * the next screen. The accelerometer listener is registered in onResume and removed in onPause,
 * and a strong shake triggers a random pick.
 */
package com.pelrorex.rainbow.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.caipiao.DJ11X5Util;
import com.pelrorex.rainbow.caipiao.XuanhaoLayout;
import com.pelrorex.rainbow.common.BaseActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.others.LottoryTimeHandle;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.pelrorex.rainbow.widget.CustomPopWin;
import com.pelrorex.rainbow.widget.MyRadioGroup;
import com.yuanyuan.commons.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TouZhu extends BaseActivity implements SensorEventListener {

    public static final String TAG = "TouZhu";
    @Inject
    ApiService apiService;
    @BindView(R.id.rl_draw)
    RelativeLayout rl_draw;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_allow_down)
    ImageView iv_allow_down;
    @BindView(R.id.tv_draw_num)
    TextView tv_draw_num;
    @BindView(R.id.tv_last_issue)
    TextView tv_last_issue;
    @BindView(R.id.tv_current_issue)
    TextView tv_current_issue;
    @BindView(R.id.imb_left)
    ImageButton imb_left;
    @BindView(R.id.btn_jixuan)
    TextView btn_jixuan;
    @BindView(R.id.btn_clear)
    ImageView btn_clear;
    @BindView(R.id.xuanhao_main_layout_view)
    XuanhaoLayout xuanHaoView;
    @BindView(R.id.jixuan_layout)
    LinearLayout jixuan_layout;
    @BindView(R.id.btn_ensure)
    Button btn_ensure;
    @BindView(R.id.tv_zhushu)
    TextView tv_zhushu;

    CustomPopWin popWinWanfa;
    View vPopupWindow;
    private SensorManager sensorMgr;// 声明一个SensorManager来管理手机中的传感器
    private Vibrator vibrator;
    /**
     * Time of the last shake that passed the threshold; starting at 0 lets the first strong shake
     * always pass the 500 ms gap check.
     */
    private long lastStepTime = 0;
    /**
     * True when the intent's "fromtouzhu" extra is set; confirm and the random-count buttons then
     * return a result and finish instead of opening another screen.
     */
    private boolean fromTouzhuqueren = false;
    /**
     * Earlier selection passed in by the caller; null when none, in which case the picker starts
     * empty.
     */
    TouzhuquerenData touzhuData;
    Handler mHandler;
    /**
     * Assigned only for fast-frequency lotteries; otherwise it stays null.
     */
    Handler lottoryTimeHandle;
    /**
     * Last bet count received through handler code 2.
     */
    int touzhuCount;
    /**
     * Set by confirm when bets are selected; the next onResume clears the picker and resets this
     * flag.
     */
    public boolean clearAllSelected = false;

    @Override
    protected void onResume() {
        super.onResume();
        if(currentCaiPiao.isFastFrequency){
            lottoryTimeHandle = LottoryTimeHandle.getIntance(context, currentCaiPiao,
                    tv_current_issue, tv_last_issue, tv_draw_num, apiService);
        }
        // Registered on every resume and paired with unregisterListener in onPause, so shake
        // detection only runs while the screen is in front.
        sensorMgr.registerListener(this, sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        if (clearAllSelected) {
            xuanHaoView.resetCaipiaoBtns();
            // Passing null clears the selection, the same call the clear button uses.
            xuanHaoView.setDefaultSelected(null);
            clearAllSelected = false;
        }
    }

    @Override
    protected void initData(AppComponent component) {
        component.inject(this);
        fromTouzhuqueren = getIntent().getBooleanExtra("fromtouzhu", false);
        touzhuData = (TouzhuquerenData) getIntent().getSerializableExtra("touzhudata");
        // When the incoming selection belongs to another play type, the current play is switched
        // here so that initView builds the matching picker.
        if (touzhuData != null && touzhuData.getWfType() != currentCaiPiao.getCurrentWanfa().getType())
            currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByType(touzhuData.getWfType()));
        //初始化传感器
        sensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // vibrator 振动
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 0 switches to the state with a clear button, code 1 to the state with a
                // random-pick button and no count, and code 2 shows the count.
                switch (msg.what) {
                    case 0:
                        // Also restores btn_ensure, which showJiXuanLayout had hidden.
                        hideJiXuanLayout();
                        btn_clear.setVisibility(View.VISIBLE);
                        btn_jixuan.setVisibility(View.INVISIBLE);
                        jixuan_layout.setVisibility(View.GONE);
                        break;
                    case 1:
                        btn_clear.setVisibility(View.GONE);
                        btn_jixuan.setVisibility(View.VISIBLE);
                        tv_zhushu.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_zhushu.setVisibility(View.VISIBLE);
                        // The count comes from the message's Bundle and is 0 when missing; the
                        // amount is count times 2, so 3 bets format as "3" and "6".
                        touzhuCount = msg.getData().getInt("touzhuCount", 0);
                        tv_zhushu.setText(CaipiaoUtil.changColorZhuNumber(context, String.format(
                                context.getResources().getString(R.string.touzhutotalcountandmoney),
                                "" + touzhuCount, touzhuCount * 2 + "")));
                        break;
                }

            }

        };

    }

    // 初始化控件
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields would stay null.
        setContentView(R.layout.act_touzhu);
        layout.attachToActivity(this);

        ButterKnife.bind(this);
        // 设置玩法名称
        if (currentCaiPiao.getWanfaList().size() > 1)
            tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfa().getName());
        else
            tv_title.setText(currentCaiPiao.getName());
        // For these two lottery ids, or when opened from the confirmation flow, the play-type
        // popup is disabled: the arrow is hidden and the title stops taking clicks.
        if (fromTouzhuqueren || currentCaiPiao.getId() == 10005
                || currentCaiPiao.getId() == 10003) {
            iv_allow_down.setVisibility(View.GONE);
            tv_title.setClickable(false);
        }
        // The handler is handed over before changeView builds the picker; any earlier selection is
        // then restored on top of the fresh picker.
        xuanHaoView.setmHandler(mHandler);
        xuanHaoView.changeView(currentCaiPiao, true);
        if (touzhuData != null)
            xuanHaoView.setDefaultSelected(touzhuData);
        // Fetches the current issue for every lottery, whereas the repeating time handle in
        // onResume is only started for fast-frequency ones.
        LottoryTimeHandle.getCurrentIssue(context, currentCaiPiao, tv_current_issue, tv_last_issue, tv_draw_num, apiService);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.imb_left, R.id.rl_draw, R.id.tv_title, R.id.btn_jixuan, R.id.btn_clear, R.id.btn_ensure,
            R.id.one_button, R.id.two_button, R.id.three_button, R.id.four_button, R.id.five_button, R.id.imb_right})
    public void onClick(View v) {
        // One Intent is shared by all branches; only some of them fill and use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_clear:
                xuanHaoView.setDefaultSelected(null);
                break;
            case R.id.btn_ensure:
                // The flag is set only when bets are selected, so pressing confirm with no bets
                // keeps the selection on the next onResume.
                clearAllSelected = xuanHaoView.getTouzhuCount() > 0;
                // 确定
                if (fromTouzhuqueren) {
                    // 从投注确认过来
                    if (xuanHaoView.getTouzhuCount() == 0) {
                        // From the confirmation flow with no bets, chargeHasSelected is called and
                        // the screen stays open; clearAllSelected is already false on this path.
                        xuanHaoView.chargeHasSelected();
                        return;
                    }
                    // Returns the selection with randomnumber 0 to the calling screen.
                    intent.putExtra("touzhudata", xuanHaoView.getTouzhuData());
                    intent.putExtra("randomnumber", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    xuanHaoView.finishiChoose();
                }
                break;

            case R.id.rl_draw:
                intent.putExtra("lotteryId", currentCaiPiao.getLotteryId());
                intent.putExtra("lotteryName", currentCaiPiao.getName());
                toActivity(intent, DrawNumberHistory.class, false);
                break;
            case R.id.tv_title:// 玩法
                // The popup is built on the first tap and reused afterwards.
                if (vPopupWindow == null)
                    initPopWin();
                iv_allow_down.setImageResource(R.mipmap.ic_arrow_up_white);
                popWinWanfa.showAsDropDown(tv_title, 0, 0, Gravity.RIGHT);
                break;
            case R.id.imb_left:
                finish();
                break;
            case R.id.btn_jixuan:
                // Toggles the random-pick panel, which swaps visibility with btn_ensure.
                if (jixuan_layout.getVisibility() == View.GONE)
                    showJiXuanLayout();
                else
                    hideJiXuanLayout();
                break;
            case R.id.one_button:
            case R.id.two_button:
            case R.id.three_button:
            case R.id.four_button:
            case R.id.five_button:
                // The button's view tag holds the number; a tag that is not an integer would throw
                // NumberFormatException here.
                int number = Integer.parseInt(String.valueOf(v.getTag()));
                // Both branches pass the number as "randomnumber": back to the caller when opened
                // from confirmation, otherwise on to TouZhuEnsure.
                if (fromTouzhuqueren) {
                    intent.putExtra("randomnumber", number);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    intent.putExtra("randomnumber", number);
                    toActivity(intent, TouZhuEnsure.class, false);
                }
                break;
            case R.id.imb_right:
                intent.putExtra("flag", 0);
                toActivity(intent, WebViewActivity.class, false);
                break;
        }
    }

    /**
     * 初始化玩法选择弹出窗
     */
    private void initPopWin() {
        vPopupWindow = LayoutInflater.from(context).inflate(R.layout.pop_number_cai, null);
        MyRadioGroup rg = null;
        List<RadioButton> btns = new ArrayList<>();
        // Picks one radio group by lottery id: ids 10000 to 10002 get 2 buttons, 10004 and 30007
        // get 6, and every other id gets the 20-button group.
        if (currentCaiPiao.getId() == 10000 || currentCaiPiao.getId() == 10001
                || currentCaiPiao.getId() == 10002) {
            rg = (MyRadioGroup) vPopupWindow.findViewById(R.id.rg_normal_dantuo);
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_normal));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_dantuo));
        } else if (currentCaiPiao.getId() == 10004 || currentCaiPiao.getId() == 30007) {
            rg = (MyRadioGroup) vPopupWindow.findViewById(R.id.rg_pl3);
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_zx));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_z3));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_z6));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_zx_hz));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_z3_hz));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_pl3_z6_hz));
        } else {
            rg = (MyRadioGroup) vPopupWindow.findViewById(R.id.rg_11_5);
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx2));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx3));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx4));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx5));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx6));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx7));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx8));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q1));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q2zhix));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q3zhix));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q2zux));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q3zux));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx2_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx3_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx4_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx5_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx6_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_rx7_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q2zux_dt));
            btns.add((RadioButton) vPopupWindow.findViewById(R.id.rb_11_5_q3zux_dt));
        }
        // A button's text plus its tag, with an empty tag when null, is matched against the
        // current play name so that the matching button starts checked.
        String tempName = currentCaiPiao.getCurrentWanfa().getName();
        for (RadioButton btn : btns) {
            String tag = btn.getTag() == null ? "" : btn.getTag().toString();
            if ((btn.getText().toString() + tag).equals(tempName))
                btn.setChecked(true);
        }
        rg.setVisibility(View.VISIBLE);
        // The listener is attached after the loop, so the initial setChecked cannot trigger a play
        // switch.
        rg.setOnCheckedChangeListener(listener);

        popWinWanfa = new CustomPopWin(context, vPopupWindow, 0, 1);
        popWinWanfa.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow set back to up when the popup was shown.
                iv_allow_down.setImageResource(R.mipmap.ic_arrow_down_white);
                popWinWanfa.dismiss();
            }
        });
    }

    MyRadioGroup.OnCheckedChangeListener listener = new MyRadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(MyRadioGroup radioGroup, int id) {
            // Builds the play name the same way as initPopWin, text plus tag, so it can be
            // compared with the current play's name.
            RadioButton btn = (RadioButton) radioGroup.findViewById(id);
            String localWanfa = btn.getTag() == null ? "" : btn.getTag().toString();
            localWanfa = btn.getText().toString() + localWanfa;
            String oldString = currentCaiPiao.getCurrentWanfa().getName();
            if (popWinWanfa != null && popWinWanfa.isShowing())
                popWinWanfa.dismiss();
            // Picking the play already in use only closes the popup and leaves the picker
            // untouched.
            if (localWanfa.equals(oldString))
                return;
            // The play is looked up by that combined name, then the title, DJ11X5Util and the
            // picker are updated for it; changeView gets false here, unlike the true used in
            // initView.
            currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByName(localWanfa));
            tv_title.setText(currentCaiPiao.getName() + "-" + currentCaiPiao.getCurrentWanfa().getName());
            DJ11X5Util.setLotteryInfo(currentCaiPiao);
            xuanHaoView.changeView(currentCaiPiao, false);
        }

    };

    /**
     * 隐藏机选布局
     */
    private void hideJiXuanLayout() {
        jixuan_layout.setVisibility(View.GONE);
        btn_ensure.setVisibility(View.VISIBLE);
        btn_jixuan.setText("机选");
    }

    private void showJiXuanLayout() {
        // The random-pick panel and btn_ensure are never visible at the same time;
        // hideJiXuanLayout reverses this.
        jixuan_layout.setVisibility(View.VISIBLE);
        btn_ensure.setVisibility(View.GONE);
        btn_jixuan.setText("取消机选");
    }

    /**
     * 拼接tv_title
     */
    private String gettvStr(TextView tv) {
        // With no tag it returns the text; with a tag of "普通" or "胆拖" it prefixes that tag and a
        // dash; any other tag yields an empty string.
        if (tv.getTag() == null)
            return tv.getText().toString();
        else {
            if (tv.getTag().toString().equals("普通"))
                return "普通" + "-" + tv.getText().toString();
            else if (tv.getTag().toString().equals("胆拖"))
                return "胆拖" + "-" + tv.getText().toString();
        }
        return "";
    }
    //***********************************摇一摇*********************************************
    //当传感器精读改变时回调该方法

    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    //当传感器检测到的数值发生变化时回调该方法
    public void onSensorChanged(SensorEvent event) {
        // Shake picking is on unless this preference has been saved as false; the default is true.
        if (!SPUtils.loadBooleanPreference(context, "dakaiyaodongxuanhao", true)) {
            return;
        }
        float[] values = event.values;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            isShark(values);
        }
    }

    private void isShark(float[] values) {

        // The squares are summed in float before the cast, then the square root gives the
        // magnitude of acceleration; at rest it is about 9.8 from gravity, so (0, 0, 9.8) gives
        // 9.8 and does not trigger.
        double sqrt = Math.sqrt((double) (values[0] * values[0] + values[1]
                * values[1] + values[2] * values[2]));

        // A shake such as (15, 12, 5) gives sqrt(394) ≈ 19.85 and passes; the time is saved even
        // when random() returns false, so any strong shake starts a new 500 ms window, and the
        // phone vibrates for 150 ms only when random() returns true.
        if (sqrt > 19) {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastStepTime > 500) {
                // 与上次摇动的时间差大于500毫秒才执行动作，并保存这次摇动的时间
                if (xuanHaoView.random())
                    vibrator.vibrate(150);
                lastStepTime = nowTime;// 把本次摇动的时间保存到上次摇动时间的变量中
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops accelerometer updates while the screen is not in front.
        sensorMgr.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on every destroy, including for lotteries where onResume never started the time
        // handle.
        LottoryTimeHandle.stopService();
    }
}
