/*
 * Shows the bets chosen for the current lottery and lets the user add bets by hand or at random,
 * edit or drop a bet by tapping it, and set the multiple and the number of issues. It then sends
 * the purchase to ProgrammeSubmit or to FaQiHeMai. The shared state is lstTouZhuData: initView
 * fills it from the intent or with random bets, and onActivityResult and randomNum change it. Each
 * change ends in setBottomValues, which copies the two number fields into goucaiData and
 * recomputes the bet count and the cost. Edits to those fields reach setEvent through EventBus, so
 * the activity is registered in initData and unregistered in onDestroy.
 */
package com.pelrorex.rainbow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.TouZhuEnsureAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.caipiao.DJ11X5Util;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.others.LottoryTimeHandle;
import com.pelrorex.rainbow.utils.AndroidBug5497Workaround;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.yuanyuan.commons.widget.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投注确认
 */


public class TouZhuEnsure extends ToolBarActivity {

    @BindView(R.id.tv_sd_select)
    TextView tv_sd_select;
    @BindView(R.id.et_beishu)
    EditText et_beishu;
    @BindView(R.id.et_qishu)
    EditText et_qishu;
    @BindView(R.id.tv_count_money)
    TextView tv_count_money;
    @BindView(R.id.lv_touzhu)
    NoScrollListView lv_touzhu;
    @BindView(R.id.cb_add_touzhu)
    CheckBox cb_add_touzhu;
    @BindView(R.id.tv_current_issue)
    TextView tv_current_issue;
    @BindView(R.id.cb_jm_agreement)
    CheckBox cb_jm_agreement;

    /**
     * Last computed cost, equal to bets × price per bet × multiple × issues; it is written only by
     * setBottomValues.
     */
    private long totalMoney;
    private int zhuShuNum;
    @Inject
    TouZhuEnsureAdapter touZhuAdapter;
    @Inject
    ApiService apiService;
    /**
     * Index 0 holds the lottery id and index 1 the play type; tv_sd_select uses them to open
     * TouZhu on the right play.
     */
    private int[] currentRandomCaipiao = new int[2];

    /**
     * Purchase parameters (lottery id, multiple, issue count, append flag, totals and submit
     * string) that the submit branches send on.
     */
    GoumaiData goucaiData = new GoumaiData();
    List<TouzhuquerenData> lstTouZhuData = new ArrayList<>();

    /**
     * Request codes read by onActivityResult: SD_ADD inserts a new bet at the top, and MODIFY
     * replaces or removes the tapped row.
     */
    public static final int SD_ADD = 1;
    public static final int MODIFY = 2;

    /**
     * Row index opened for editing, read back when the MODIFY result arrives.
     */
    private int lastClickTouzhu = 0;

    @Override
    protected void initData(AppComponent appComponent) {
        // touZhuAdapter and apiService stay null until this injection runs.
        appComponent.inject(this);
        // Lets setEvent receive the RefreshEvent raised for the multiple and issue fields.
        EventBus.getDefault().register(this);
        AppApplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_touzhu_ensure, currentCaiPiao.getName() + "投注");

        AndroidBug5497Workaround.assistActivity(this);

        // A nonzero "randomnumber" asks for that many random bets instead of a bet passed in
        // "touzhudata"; if the extra is absent, the value is 0.
        int number = this.getIntent().getIntExtra("randomnumber", 0);//随机选号调用（１、５）
        if (number == 0) {
            TouzhuquerenData firstTouzhuData = (TouzhuquerenData) getIntent().getSerializableExtra("touzhudata");

            initSelectedCPData(firstTouzhuData);

            // A bet whose touzhuhaoma is "*" is not listed, but initSelectedCPData has already
            // taken its lottery id and play type, so the add button still opens that play.
            if (firstTouzhuData != null && !firstTouzhuData.getTouzhuhaoma().equals("*"))
                lstTouZhuData.add(firstTouzhuData);

            touZhuAdapter.setData(lstTouZhuData);
            touZhuAdapter.notifyDataSetChanged();
            setBottomValues();
        } else {
            // initSelectedCPData is skipped on this path, so the defaults and the lottery id are
            // set here; randomNum then computes the totals.
            goucaiData.setBeishu(1);
            goucaiData.setZhuihaoqishu(1);
            goucaiData.setCaipiaoId(currentCaiPiao.getId());
            randomNum(number);
        }

        // Only lottery 10001 shows the append checkbox; for other ids its visibility is left as
        // the layout sets it.
        if (currentCaiPiao.getId() == 10001) {//只有10001彩种才有追加投注
            cb_add_touzhu.setVisibility(View.VISIBLE);
        }

        // Copies the starting checkbox state so that the first total uses the matching price.
        goucaiData.setZhuijiatouzhu(cb_add_touzhu.isChecked());

        cb_add_touzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check uses goucaiData's lottery id. The price of 3 when checked, or 2 when
                // not, is also given to the adapter so that row amounts agree with the total.
                if (goucaiData.getCaipiaoId() == 10001) {//只有10001彩种才有追加投注
                    goucaiData.setZhuijiatouzhu(isChecked);
                    setBottomValues();
                    touZhuAdapter.setPrice(isChecked ? 3 : 2);
                    touZhuAdapter.notifyDataSetChanged();
                }
            }
        });

        // Each watcher gets RefreshEvent.TOUZHU_ENSURE, the only type setEvent handles, and
        // setEvent recalculates the total.
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, RefreshEvent.TOUZHU_ENSURE));
        et_qishu.addTextChangedListener(new MyTextWatcher(et_qishu, RefreshEvent.TOUZHU_ENSURE));

        lv_touzhu.setAdapter(touZhuAdapter);
    }

    /**
     * Runs on the main thread because it updates tv_count_money.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.TOUZHU_ENSURE) {
            setBottomValues();
        }
    }

    private void initSelectedCPData(TouzhuquerenData firstTouzhuData) {
        // With no bet passed in, goucaiData and currentRandomCaipiao are left unchanged.
        if (firstTouzhuData == null) {
            return;
        }

        currentRandomCaipiao[0] = firstTouzhuData.getCaipiaoId();
        currentRandomCaipiao[1] = firstTouzhuData.getWfType();

        goucaiData.setBeishu(1);
        goucaiData.setZhuihaoqishu(1);
        goucaiData.setCaipiaoId(firstTouzhuData.getCaipiaoId());
    }

    @OnClick({R.id.tv_sd_select, R.id.tv_ji_select_1, R.id.tv_ji_select_5, R.id.tv_ensure, R.id.tv_hemai,R.id.tv_jinmao_agreement})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_sd_select: //复式
                // An empty bet for the remembered lottery and play, marked allNotSelected, opens
                // TouZhu with nothing picked; the result comes back as SD_ADD.
                TouzhuquerenData data = new TouzhuquerenData();
                data.setCaipiaoIdAndWanfaType(currentRandomCaipiao[0], currentRandomCaipiao[1]);
                data.allNotSelected = true;
                intent.putExtra("touzhudata", data);
                intent.putExtra("fromtouzhu", true);
                toActivityForResult(TouZhu.class, intent, SD_ADD);
                break;
            case R.id.tv_ji_select_1://机选1注
                randomNum(1);
                break;
            case R.id.tv_ji_select_5://机选5注
                randomNum(5);
                break;
            case R.id.tv_ensure: //确认投注

                // Both submit paths need the agreement box ticked, or they show a toast and stop.
                if(!cb_jm_agreement.isChecked()){
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }

                // Proceeds only after isSelect finds a nonzero total bet count.
                if (isSelect()) {
                    Intent intent1 = new Intent();
                    // The lottery id is taken from the first listed bet, while the bet count and
                    // submit string cover the whole list; the list is also stored on
                    // AppApplication and passed as an extra.
                    goucaiData.setCaipiaoId(lstTouZhuData.get(0).getCaipiaoId());

                    goucaiData.setTotalZhushu(CaipiaoUtil.getTotalZhushu(lstTouZhuData));
                    goucaiData.setSubmitString(LotteryUtil.getSubmitString(lstTouZhuData));
                    AppApplication.getInstance().setTouzhuHaomaList(lstTouZhuData);
                    intent1.putExtra("goumaidata", goucaiData);
                    intent1.putExtra("lstTouZhuData", (Serializable) lstTouZhuData);
                    toActivity(intent1, ProgrammeSubmit.class, false);
                }
                break;
            case R.id.tv_hemai://合买投注
                if(!cb_jm_agreement.isChecked()){
                    showToast(R.string.agree_yonghuxieyi);
                    return;
                }

                if (isSelect()) {
                    // Unlike tv_ensure, this path does not put the bet list into the intent; the
                    // list is passed only through AppApplication.
                    Intent intent2 = new Intent(TouZhuEnsure.this, FaQiHeMai.class);
                    goucaiData.setCaipiaoId(lstTouZhuData.get(0).getCaipiaoId());
                    goucaiData.setTotalZhushu(CaipiaoUtil.getTotalZhushu(lstTouZhuData));
                    goucaiData.setSubmitString(LotteryUtil.getSubmitString(lstTouZhuData));
                    AppApplication.getInstance().setTouzhuHaomaList(lstTouZhuData);
                    intent2.putExtra("goumaidata", goucaiData);
                    toActivity(intent2, FaQiHeMai.class, false);
                }
                break;
            case R.id.tv_jinmao_agreement:
                // Opens WebViewActivity with flag 7.
                intent.putExtra("flag", 7);
                toActivity(intent, WebViewActivity.class, false);
                break;
        }
    }

    /**
     * 判断是否有投注号码
     */
    private boolean isSelect() {
        // A total of 0 shows a toast and blocks submission.
        int num = CaipiaoUtil.getTotalZhushu(lstTouZhuData);
        if (num == 0) {
            showToast(getString(R.string.qingxuanzetouzhuhanma));
            return false;
        }
        return true;
    }

    @OnItemClick(R.id.lv_touzhu)
    public void onItemClick(
            AdapterView<?> arg0, // The AdapterView where the click happened
            View arg1, // The view within the AdapterView that was clicked
            int location, // The position of the view in the adapter
            long arg3 // The row id of the item that was clicked
    ) {
        // Opens the tapped bet in TouZhu for editing and remembers its index for the MODIFY
        // result.
        TouzhuquerenData tempData = lstTouZhuData.get(location);

        Intent intent = new Intent();
        intent.putExtra("touzhudata", tempData);
        intent.putExtra("fromtouzhu", true);
        toActivityForResult(TouZhu.class, intent, MODIFY);
        lastClickTouzhu = location;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data changes nothing, and the totals are not recomputed.
        if (data == null)
            return;

        // Random bets requested from TouZhu are added by randomNum; otherwise the returned bet
        // goes to index 0 and the list scrolls to the top so it can be seen.
        if (requestCode == SD_ADD) {
            int number = data.getIntExtra("randomnumber", 0);//随机选号调用（１、５）
            if (number == 0) {
                TouzhuquerenData tempData = (TouzhuquerenData) data.getSerializableExtra("touzhudata");
                if (tempData != null && !tempData.getTouzhuhaoma().equals("*"))
                    lstTouZhuData.add(0, tempData);

                touZhuAdapter.setData(lstTouZhuData);
                touZhuAdapter.notifyDataSetChanged();
                // The remembered lottery and play are updated even when a "*" bet was not added.
                if (tempData != null) {
                    setCurrentRandomCaipiao(tempData.getCaipiaoId(), tempData.getWfType());
                }
                lv_touzhu.smoothScrollToPosition(0);
            } else {
                randomNum(number);
            }

        } else if (requestCode == MODIFY) {
            int number = data.getIntExtra("randomnumber", 0);//随机选号调用（１、５）
            if (number == 0) {
                TouzhuquerenData tempData = (TouzhuquerenData) data.getSerializableExtra("touzhudata");
                // Guards against a row index that is no longer in the list. A null or "*" result
                // deletes the edited row, and any other result replaces it in place.
                if (lastClickTouzhu < lstTouZhuData.size()) {
                    if (tempData != null && !tempData.getTouzhuhaoma().equals("*"))
                        lstTouZhuData.set(lastClickTouzhu, tempData);
                    else
                        lstTouZhuData.remove(lastClickTouzhu);

                    touZhuAdapter.setData(lstTouZhuData);
                    touZhuAdapter.notifyDataSetChanged();
                    if (tempData != null) {
                        setCurrentRandomCaipiao(tempData.getCaipiaoId(), tempData.getWfType());
                    }
                }
            } else {
                // A random request replaces the edited row: the row is removed and the new random
                // bets are inserted at the top, so the row's old position is lost.
                if (lastClickTouzhu < lstTouZhuData.size()) {
                    lstTouZhuData.remove(lastClickTouzhu);
                    randomNum(number);
                }
            }
        }
        // Totals are recomputed after every result that carries data.
        setBottomValues();
    }

    @SuppressLint("StringFormatMatches")
    public void setBottomValues() {
        // An empty field counts as 1. For example, 5 bets at price 2 with multiple 3 and 2 issues
        // give 5 × 2 × 3 × 2 = 60.
        int bs = 1; //倍数
        int qishu = 1; //期数
        String bsStr = et_beishu.getText().toString();
        if (!TextUtils.isEmpty(bsStr))
            bs = Integer.valueOf(bsStr);

        String qsStr = et_qishu.getText().toString();
        if (!TextUtils.isEmpty(qsStr))
            qishu = Integer.valueOf(qsStr);

        goucaiData.setZhuihaoqishu(qishu);
        goucaiData.setBeishu(bs);

        zhuShuNum = CaipiaoUtil.getTotalZhushu(lstTouZhuData);

        // Each bet costs 2, or 3 when lottery 10001 has the append option on.
        long pricePerZhu = 2;
        if (goucaiData.getCaipiaoId() == 10001//只有10001彩种才有追加投注
                && goucaiData.isZhuijiatouzhu()) {
            pricePerZhu = 3;
        }

        totalMoney = (long) zhuShuNum * pricePerZhu * (long) (goucaiData.getBeishu() * goucaiData.getZhuihaoqishu());
        // The resource string is formatted with the bet count and the money, then passed to
        // CaipiaoUtil.changColorZhuNumber for display.
        tv_count_money.setText(CaipiaoUtil.changColorZhuNumber(this,
                String.format(getResources().getString(R.string.touzhutotalcountandmoney_2), zhuShuNum, totalMoney)));
    }

    public void removeTouzhuData(int position) {
        // Removes the row only; it neither notifies the adapter nor recomputes the total.
        lstTouZhuData.remove(position);
    }

    private void randomNum(int randomNumNum) {
        TouzhuquerenData randomData = new TouzhuquerenData();

        // The remembered lottery and play become the current ones, so a later hand-picked addition
        // opens the same play.
        setCurrentRandomCaipiao(currentCaiPiao.getId(), currentCaiPiao.getCurrentWanfa().getType());

        // Each random bet is inserted at index 0, so the last one drawn appears first.
        for (int i = 0; i < randomNumNum; i++) {
            randomData = currentCaiPiao.getCurrentWanfa().randomTouzhu();
            if (randomData == null
                    && currentCaiPiao.getCurrentWanfa().getName().indexOf("胆拖") != -1)  //胆拖机选时，此玩法随机数会为 null
            {
                // Fallback for a 胆拖 play that returns no random bet: switch to another play, draw
                // from it, then restore the original play.
                AbsWanfa oldWF = currentCaiPiao.getCurrentWanfa();
                String oldName = currentCaiPiao.getCurrentWanfa().getName();
                // For 11-choose-5 lotteries the play with "胆拖" removed from its name is used, and
                // DJ11X5Util.setLotteryInfo is applied after switching and after restoring.
                if (currentCaiPiao.isFastFrequency) {//11选5
                    String wfName = currentCaiPiao.getCurrentWanfa().getName().replace("胆拖", "");
                    currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaByName(wfName));
                    currentCaiPiao.getCurrentWanfa().setName(wfName);
                    DJ11X5Util.setLotteryInfo(currentCaiPiao);
                } else {
                    // Outside the fast-frequency case, the first play in the list is used for the
                    // draw.
                    currentCaiPiao.setCurrentWanfa(currentCaiPiao.getWanfaList().get(0));
                }
                randomData = currentCaiPiao.getCurrentWanfa().randomTouzhu();
                // The original play is restored before the next loop so that every round starts
                // from the same play.
                currentCaiPiao.setCurrentWanfa(oldWF);
                if (currentCaiPiao.isFastFrequency) {
                    DJ11X5Util.setLotteryInfo(currentCaiPiao);
                }
                // Restores the name because the 11-choose-5 path renamed the play it fetched.
                currentCaiPiao.getCurrentWanfa().setName(oldName);

            }
            // The result can still be null, for example from a non-胆拖 play or from a failed
            // fallback; such a round adds nothing.
            if(randomData!=null) {
                lstTouZhuData.add(0, randomData);
            }
        }
        touZhuAdapter.setData(lstTouZhuData);
        touZhuAdapter.notifyDataSetChanged();
        setBottomValues();
    }

    private void setCurrentRandomCaipiao(int caipiaoId, int wanfaType) {
        currentRandomCaipiao[0] = caipiaoId;
        currentRandomCaipiao[1] = wanfaType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only fast-frequency lotteries show the current issue, which is given with apiService to
        // LottoryTimeHandle.
        if (currentCaiPiao.isFastFrequency) {
            tv_current_issue.setVisibility(View.VISIBLE);
            LottoryTimeHandle.getIntance(context, currentCaiPiao, tv_current_issue, null, null, apiService);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so that no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
    }
}
