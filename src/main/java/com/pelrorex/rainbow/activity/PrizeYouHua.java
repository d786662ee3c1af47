/*
 * Builds a prize-optimisation plan for the matches picked on the previous screen. It turns each
 * bet line into a PrizeYouHuaData entry and spreads a plan amount over those lines as stake
 * counts. initData reads the intent and the application-wide match list, creates the entries and
 * weights them; initView needs that state, so initData must run first. One of three strategies
 * (average, boLeng, boRe) sets each entry's zhuNum, sorts the list, refreshes the total and the
 * predicted prize range, and rebuilds the adapter. The adapter reports edited counts through the
 * handler, and the multiple arrives as an EventBus RefreshEvent. The two buttons copy the result
 * into goumaiData and the application object before opening the next screen.
 */
package com.pelrorex.rainbow.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.adapter.PrizeYouHuaAdapter;
import com.pelrorex.rainbow.api.ApiService;
import com.pelrorex.rainbow.bean.FootBallDuiZhenData;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.caipiao.LotteryUtil;
import com.pelrorex.rainbow.caipiao.PrizeYouHuaUtil;
import com.pelrorex.rainbow.common.ToolBarActivity;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.event.RefreshEvent;
import com.pelrorex.rainbow.listener.MyTextWatcher;
import com.pelrorex.rainbow.wanfa.GoumaiData;
import com.pelrorex.rainbow.widget.AddAndSubView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeYouHua extends ToolBarActivity {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.aas_money)
    AddAndSubView aas_money;
    @BindView(R.id.tv_predict_prize)
    TextView tv_predict_prize;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.listview)
    ListView listview;
    @Inject
    ApiService apiService;
    @BindView(R.id.et_beishu)
    EditText et_beishu;

    /**
     * Only the matches that have at least one selection, flattened from the application's grouped
     * list by initGameData.
     */
    ArrayList<JCFootballInfo> mList;
    PrizeYouHuaAdapter adapter;
    /**
     * One entry per bet line, reordered in place by each strategy and shared with the adapter and
     * with the next screen.
     */
    ArrayList<PrizeYouHuaData> prizeYouList;
    int wanFaType = -1;
    boolean canBoLeng = false;
    /**
     * Set to false just before the handler's own setNum, so the stepper listener skips its reset
     * for that one change; the listener sets it back to true each time.
     */
    boolean canModify = true;
    GoumaiData goumaiData;
    double maxPrize = 0;
    /**
     * Starts far above any real prize so that the first entry always replaces it.
     */
    double minPrize = 1000000000;
    /**
     * Plan amount, where each stake costs 2; the strategies use planMoney / 2 as the stake count
     * to reach.
     */
    int planMoney = 0;
    Handler handler;
    int mutiple = 1;
    long totalMoney;
    String[] str;
    double sumRatio;
    int validCount = 0;
    int count;
    double ratio;
    /**
     * True while average is the chosen strategy, so a refused boLeng or boRe choice can switch
     * average back on.
     */
    boolean isPJChecked = true;

    @Override
    protected void initData(final AppComponent appComponent) {
        appComponent.inject(this);
        AppApplication.getInstance().addActivity(this);
        EventBus.getDefault().register(this);

        goumaiData = (GoumaiData) getIntent().getSerializableExtra("goumaidata");
        wanFaType = getIntent().getIntExtra("wanFaType", -1);
        canBoLeng = getIntent().getBooleanExtra("canBoLeng", false);
        prizeYouList = new ArrayList<>();
        initGameData();
        // For pass bets, each type such as "3串1" gives the number before "串" as the group size,
        // and combine is called with it and the match count.
        if (goumaiData.isPass()) {
            str = goumaiData.getGuoGuanStr().split(",");
            for (int i = 0; i < str.length; i++) {
                int first = Integer.parseInt(str[i].split("串")[0]);
                int last = mList.size();
                PrizeYouHuaUtil.combine(this, wanFaType, last, first, "");
            }
        } else {
            for (JCFootballInfo jcFootballInfo : mList) {
                ArrayList<Boolean> boo = jcFootballInfo.selectedList;
                int count = boo.size();
                for (int i = 0; i < count; i++) {
                    if (boo.get(i)) {
                        PrizeYouHuaData data = new PrizeYouHuaData();
                        data.setPass("单关");
                        FootBallDuiZhenData footBallData = new FootBallDuiZhenData(
                                jcFootballInfo.getAgainstId(), jcFootballInfo.getAgainsthNum(), jcFootballInfo.getHostTeam(), jcFootballInfo.getGuestTeam(),
                                PrizeYouHuaUtil.getTouZhuContent(wanFaType, i, jcFootballInfo.getConcedeNum()),
                                PrizeYouHuaUtil.getSingleSpValue(wanFaType, i, jcFootballInfo),
                                PrizeYouHuaUtil.convertTouZhuContent(wanFaType, i));
                        // Marks the line when its SP equals the highest SP this match offers for
                        // the current play type.
                        footBallData.setMaxSPValue(footBallData.getSpValue() == jcFootballInfo.getMaxSPValue(wanFaType));
                        data.getList().add(footBallData);

                        // A stake costs 2, so the line's prize is its SP times 2; an SP of 1.85
                        // gives 3.70.
                        data.setPrize(PrizeYouHuaUtil.getSpValue(wanFaType, i, jcFootballInfo) * 2);
                        data.setLotteryId(LotteryUtil.getServLotteryIdByWanfa(wanFaType));
                        prizeYouList.add(data);
                        if (data.getPrize() > maxPrize) {
                            maxPrize = data.getPrize();
                        }
                        if (data.getPrize() < minPrize) {
                            minPrize = data.getPrize();
                        }
                    }
                }
            }
        }
        // Both extremes go through changeRatio after every entry has been seen.
        maxPrize = CaipiaoUtil.changeRatio(maxPrize);
        minPrize = CaipiaoUtil.changeRatio(minPrize);
        sumRatio = 0;
        // Each weight is maxPrize / prize, so cheaper lines get more weight. With a maxPrize of 6,
        // prizes of 3 and 6 get weights 2 and 1, and sumRatio is 3.
        for (PrizeYouHuaData data : prizeYouList) {
            data.setRatio(maxPrize / data.getPrize());
            sumRatio += data.getRatio();
        }

    }

    @OnClick({R.id.btn_ensure, R.id.btn_hemai})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_ensure:
                if (totalMoney == 0) {
                    showToast("请选择至少一注彩票");
                    return;
                }
                // Stake count is half the plan amount, since each stake costs 2; 20 gives 10.
                goumaiData.setPrizeZhushu((int) (planMoney * 0.5));
                goumaiData.setPrizeMutiple(mutiple);
                goumaiData.setPrizeTotalMoney(totalMoney);
                goumaiData.setYouHua(true);
                AppApplication.getInstance().setLstPrizeYou(prizeYouList);
                intent.putExtra("wanFaType", wanFaType);
                intent.putExtra("goumaidata", goumaiData);
                // The value formatted by the most recent getPrizeScope call.
                intent.putExtra("maxPrize", maxPrizeStr);
                toActivity(intent, ProgrammeSubmit.class, false);
                break;

            case R.id.btn_hemai:
                goumaiData.setPrizeZhushu((int) (planMoney * 0.5));
                goumaiData.setPrizeMutiple(mutiple);
                goumaiData.setPrizeTotalMoney(totalMoney);
                goumaiData.setYouHua(true);
                AppApplication.getInstance().setLstPrizeYou(prizeYouList);
                intent.putExtra("wanFaType", wanFaType);
                intent.putExtra("goumaidata", goumaiData);
                toActivity(intent, FaQiHeMai.class, false);
                break;
        }
    }

    @Override
    protected void initView() {
        setToolBar(R.layout.act_prize_youhua, "奖金优化");
        // planMoney is still its starting 0 at this point, so the total shows 0 until
        // averageYouHuaAction at the end of this method runs.
        totalMoney = (long) planMoney * mutiple;
        tv_total_money.setText("总金额:" + totalMoney + "元");
        aas_money.setDouble(true);
        // A multiple of 1 is raised to ten times the original amount, so a total of 4 puts 40 in
        // the stepper.
        if (goumaiData.getBeishu() == 1) {
            aas_money.setNum((int) (goumaiData.getTotalMoney() * 10));
            showToast("方案调整为10倍投注");
        } else {
            aas_money.setNum((int) goumaiData.getTotalMoney());
        }
        planMoney = aas_money.getNum();
        aas_money.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int planMoney) {
                // A change made by the user clears the chosen strategy, the counts and the totals,
                // and caps the amount. The user must then choose a strategy again.
                if (canModify) {
                    totalMoney = 0;
                    tv_total_money.setText("总金额:" + totalMoney + "元");
                    tv_predict_prize.setText("预计奖金:0.00~0.00元");
                    radioGroup.clearCheck();
                    isPJChecked = false;
                    for (PrizeYouHuaData data : prizeYouList) {
                        data.setZhuNum(0);
                    }
                    // Caps the stepper at 500000. The capped value is also what this call stores.
                    if (planMoney > 500000) {
                        aas_money.setNum(500000);
                        planMoney = 500000;
                        showToast("最大购买金额为50万");
                    }
                    PrizeYouHua.this.planMoney = planMoney;
                    adapter.setPlanMoney(PrizeYouHua.this.planMoney);
                    adapter.notifyDataSetChanged();
                }
                canModify = true;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // clearCheck reports -1 here, and that must not start a strategy.
                if (i == -1) {
                    return;
                }

                // The plan must cover one multiple of the original bet; a total of 40 at 10 times
                // means at least 4.
                if (planMoney < goumaiData.getTotalMoney() / goumaiData.getBeishu()) {
                    showToast("请输入1倍以上金额在进行优化");
                    aas_money.setNum((int) (goumaiData.getTotalMoney() / goumaiData.getBeishu()));
                    return;
                }
                // Odd amounts are raised by one, because stakes cost 2 each.
                if (planMoney % 2 != 0) {
                    aas_money.setNum(planMoney + 1);
                }
                switch (i) {
                    case R.id.rb_pingjun:
                        isPJChecked = true;
                        averageYouHuaAction();
                        break;
                    case R.id.rb_boleng:
                        // canBoLeng comes from the intent. When it is false, the choice is undone,
                        // average is restored if it was active, and the reason is shown.
                        if (!canBoLeng) {
                            if (isPJChecked) {
                                ((RadioButton) findViewById(R.id.rb_pingjun)).setChecked(true);
                            }
                            ((RadioButton) findViewById(R.id.rb_boleng)).setChecked(false);
                            if (goumaiData.isPass()) {
                                showToast("博冷优化不支持多串玩法的投注方式");
                            } else {
                                showToast("博冷优化不支持2场及以上投注方式");
                            }
                            return;
                        }
                        boLengYouHuaAction();
                        isPJChecked = false;
                        break;
                    case R.id.rb_bore:
                        if (!canBoLeng) {
                            if (isPJChecked) {
                                ((RadioButton) findViewById(R.id.rb_pingjun)).setChecked(true);
                            }
                            ((RadioButton) findViewById(R.id.rb_bore)).setChecked(false);
                            if (goumaiData.isPass()) {
                                showToast("博热优化不支持多串玩法的投注方式");
                            } else {
                                showToast("博热优化不支持2场及以上投注方式");
                            }
                            return;
                        }
                        boReYouHuaAction();
                        isPJChecked = false;
                        break;
                }

            }
        });
        // Message 1 means the adapter changed a line's count, so the amount is rebuilt from the
        // counts without the stepper's reset. Message 2 clears the adapter's reset flag.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    canModify = false;
                    calculatePlanMoney();
                    totalMoney = (long) planMoney * mutiple;
                    tv_total_money.setText("总金额:" + totalMoney + "元");
                    getPrizeScope();
                } else if (msg.what == 2) {
                    adapter.setReSet(false);
                }
            }
        };
        // The watcher posts a RefreshEvent of type PRIZE_YOU_HUA, which setEvent handles.
        et_beishu.addTextChangedListener(new MyTextWatcher(et_beishu, RefreshEvent.PRIZE_YOU_HUA));
        adapter = new PrizeYouHuaAdapter(prizeYouList, handler);
        listview.setAdapter(adapter);
        // The first plan always uses the average strategy.
        averageYouHuaAction();
    }

    /**
     * Type 8 events carry a changed multiple. An empty field means 1. The total is worked out in
     * long, as planMoney * mutiple can pass the int range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.PRIZE_YOU_HUA) {
            if (!TextUtils.isEmpty(et_beishu.getText().toString())) {
                mutiple = Integer.parseInt(et_beishu.getText().toString());
            } else {
                mutiple = 1;
            }
            totalMoney = (long) planMoney * mutiple;
            tv_total_money.setText("总金额:" + totalMoney + "元");
            getPrizeScope();
        }
    }

    /**
     * Rebuilds the plan amount from the edited counts, two per stake; counts 3, 5 and 2 give 20.
     */
    public void calculatePlanMoney() {
        int zhushu = 0;
        for (PrizeYouHuaData bean : prizeYouList) {
            zhushu += bean.getZhuNum();
        }
        planMoney = zhushu * 2;
        aas_money.setNum(planMoney);
    }

    /**
     * 初始化原始数据
     */
    private void initGameData() {
        mList = new ArrayList<>();
        ArrayList<JCFootballInfo> list = AppApplication.getInstance().getLstGuoGuan();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            for (JCFootballInfo info : list.get(i).matchInfo) {
                if (info.hasSelected()) {
                    mList.add(info);
                }
            }
        }
    }

    /**
     * Gives each line a count in proportion to its weight, so that winning lines return similar
     * amounts. With planMoney 20, count is 10; weights 2 and 1 with sumRatio 3 give 6.67 and 3.33,
     * which round to 7 and 3. Each line keeps at least 1 stake.
     */
    private void averageYouHuaAction() {
        count = planMoney / 2;
        ratio = count / sumRatio;
        validCount = 0;
        for (PrizeYouHuaData prizeYouHuaData : prizeYouList) {
            //四舍五入
            prizeYouHuaData.setZhuNum((int) (prizeYouHuaData.getRatio() * ratio + 0.5));
            if (prizeYouHuaData.getZhuNum() < 1) {
                prizeYouHuaData.setZhuNum(1);
            }
            validCount += prizeYouHuaData.getZhuNum();
        }
        // Sorted by count, largest first, so that later adjustments reach the biggest lines first.
        Collections.sort(prizeYouList, new Comparator<PrizeYouHuaData>() {
            @Override
            public int compare(PrizeYouHuaData o1, PrizeYouHuaData o2) {
                return o2.getZhuNum() - o1.getZhuNum();
            }
        });
        // Excess is taken off one stake per line per pass, largest first, and lines at 1 are
        // skipped. Passes repeat until the sum equals count.
        if (validCount - count > 0) {
            do {
                for (PrizeYouHuaData prizeYouHuaDataTemp : prizeYouList) {
                    if (validCount > count && prizeYouHuaDataTemp.getZhuNum() > 1) {
                        prizeYouHuaDataTemp.setZhuNum(prizeYouHuaDataTemp.getZhuNum() - 1);
                        validCount--;
                    } else if (validCount <= count) {
                        break;
                    }
                }
            } while (validCount > count);
        } else {
            // A shortfall is added one stake per line, in list order, round after round.
            do {
                for (PrizeYouHuaData prizeYouHuaDataTemp : prizeYouList) {
                    if (validCount < count) {
                        prizeYouHuaDataTemp.setZhuNum(prizeYouHuaDataTemp.getZhuNum() + 1);
                        validCount++;
                    } else {
                        break;
                    }
                }
            } while (validCount < count);
        }
        totalMoney = (long) planMoney * mutiple;
        tv_total_money.setText("总金额:" + totalMoney + "元");
        getPrizeScope();
        // A new adapter is set so the list shows the new order and counts.
        adapter = new PrizeYouHuaAdapter(prizeYouList, handler);
        listview.setAdapter(adapter);
    }

    /**
     * Gives each line enough stakes for its return to cover planMoney: ceil(planMoney / prize).
     * With planMoney 20 and prize 3.7, that is ceil(5.4) = 6. A line whose prize already reaches
     * planMoney gets 1.
     */
    private void boReYouHuaAction() {
        count = planMoney / 2;
        // Ascending by prize, so index 0 holds the lowest prize.
        Collections.sort(prizeYouList, new Comparator<PrizeYouHuaData>() {
            @Override
            public int compare(PrizeYouHuaData o1, PrizeYouHuaData o2) {
                return Double.compare(o1.getPrize(), o2.getPrize());
            }
        });
        validCount = 0;
        for (PrizeYouHuaData data : prizeYouList) {
            if (data.getPrize() >= planMoney) {
                data.setZhuNum(1);
            } else {
                data.setZhuNum((int) Math.ceil(planMoney / data.getPrize()));
            }
            validCount += data.getZhuNum();
        }
        System.out.println("validCount-count:" + (validCount - count));
        // Any leftover stakes all go to the lowest-prize line.
        if (validCount < count) {
            prizeYouList.get(0).setZhuNum(prizeYouList.get(0).getZhuNum() + count - validCount);
        } else if (validCount > count) {
            // Excess is removed from the highest-prize end downwards, never taking a line below 1.
            do {
                for (int i = prizeYouList.size() - 1; i >= 0; i--) {
                    if (validCount > count) {
                        if (prizeYouList.get(i).getZhuNum() > 1) {
                            prizeYouList.get(i).setZhuNum(prizeYouList.get(i).getZhuNum() - 1);
                            validCount--;
                        }
                    } else {
                        break;
                    }
                }
            } while (validCount > count);
        }
        totalMoney = (long) planMoney * mutiple;
        tv_total_money.setText("总金额:" + totalMoney + "元");
        getPrizeScope();

        adapter = new PrizeYouHuaAdapter(prizeYouList, handler);
        listview.setAdapter(adapter);
    }

    /**
     * Uses the same covering counts as boReYouHuaAction, but weighted the other way round.
     */
    private void boLengYouHuaAction() {
        int size = prizeYouList.size();
        count = planMoney / 2;
        Collections.sort(prizeYouList, new Comparator<PrizeYouHuaData>() {
            @Override
            public int compare(PrizeYouHuaData o1, PrizeYouHuaData o2) {
                return Double.compare(o1.getPrize(), o2.getPrize());
            }
        });
        validCount = 0;
        for (PrizeYouHuaData data : prizeYouList) {
            if (data.getPrize() >= planMoney) {
                data.setZhuNum(1);
            } else {
                data.setZhuNum((int) Math.ceil(planMoney / data.getPrize()));
            }
            validCount += data.getZhuNum();
        }
        System.out.println("validCount-count:" + (validCount - count));
        if (validCount < count) {
            // Any leftover stakes all go to the highest-prize line, the last one after the
            // ascending sort.
            prizeYouList.get(size - 1).setZhuNum(prizeYouList.get(size - 1).getZhuNum() + count - validCount);
        } else if (validCount > count) {
            do {
                // The loop stops before the last index, so excess never comes off the
                // highest-prize line.
                for (int i = 0; i < size - 1; i++) {
                    if (validCount > count) {
                        if (prizeYouList.get(i).getZhuNum() > 1) {
                            prizeYouList.get(i).setZhuNum(prizeYouList.get(i).getZhuNum() - 1);
                            validCount--;
                        }
                    }
                }
            } while (validCount > count);
        }
        // Re-sorted by count, largest first, for display.
        Collections.sort(prizeYouList, new Comparator<PrizeYouHuaData>() {
            @Override
            public int compare(PrizeYouHuaData o1, PrizeYouHuaData o2) {
                return o2.getZhuNum() - o1.getZhuNum();
            }
        });
        totalMoney = (long) planMoney * mutiple;
        tv_total_money.setText("总金额:" + totalMoney + "元");
        getPrizeScope();
        adapter = new PrizeYouHuaAdapter(prizeYouList, handler);
        listview.setAdapter(adapter);
    }

    /**
     * Last formatted maximum prize, passed to ProgrammeSubmit; it stays null until getPrizeScope
     * first runs.
     */
    private String maxPrizeStr;

    /**
     * The lowest line return, prize × count, is the lower bound. When canBoLeng is set, the upper
     * bound is the highest single line; otherwise it is the sum of the lines flagged by
     * isMaxPrize. Both bounds are multiplied by mutiple and formatted to two decimals.
     */
    private void getPrizeScope() {
        double minLotteryPrize = 1000000000;
        double maxLotteryPrize = 0;
        for (PrizeYouHuaData data : prizeYouList) {
            double prize = data.getPrize() * data.getZhuNum();
            if (prize < minLotteryPrize) {
                minLotteryPrize = prize;
            }
            if (canBoLeng) {
                if (maxLotteryPrize < prize) {
                    maxLotteryPrize = prize;
                }
            } else {
                if (data.isMaxPrize()) {
                    maxLotteryPrize += prize;
                }
            }
        }
        maxPrizeStr = new DecimalFormat("0.00").format(mutiple * maxLotteryPrize);
        tv_predict_prize.setText("预计奖金:" + new DecimalFormat("0.00").format(mutiple * minLotteryPrize) + "~" + new DecimalFormat("0.00").format(mutiple * maxLotteryPrize) + "元");
    }

    public ArrayList<PrizeYouHuaData> getPrizeYouList() {
        return prizeYouList;
    }

    public ArrayList<JCFootballInfo> getmList() {
        return mList;
    }

    /**
     * Both hold the changeRatio-adjusted extremes once initData has finished.
     */
    public double getMaxPrize() {
        return maxPrize;
    }

    public double getMinPrize() {
        return minPrize;
    }

    public void setMinPrize(double minPrize) {
        this.minPrize = minPrize;
    }

    public void setMaxPrize(double maxPrize) {
        this.maxPrize = maxPrize;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
