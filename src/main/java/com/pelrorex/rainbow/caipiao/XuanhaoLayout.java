/*
 * Builds and drives the number-picking panel for the lottery and play type held in a CaiPiao
 * object, turning its front-zone and back-zone number lists into rows of TouzhuButton views.
 * changeView clears the previous views and the shared listTouzuList, then builds one or more
 * button groups depending on the play type code and hands the same list to caiPiao. Button clicks
 * go to the current AbsWanfa's check method, which reports back through the TouzhuListener
 * callbacks here. Every selection change is forwarded to the host through mHandler messages with
 * the bet count. random, setDefaultSelected, getTouzhuData and finishiChoose all read or write the
 * selection state of those same button groups.
 */
package com.pelrorex.rainbow.caipiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.TouZhuEnsure;
import com.pelrorex.rainbow.listener.TouzhuListener;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.wanfa.Dantuo;
import com.pelrorex.rainbow.wanfa.HeZhiWanFa;
import com.pelrorex.rainbow.wanfa.PL3ZuXuanWanFa;
import com.pelrorex.rainbow.wanfa.TouzhuButton;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.yuanyuan.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TouzhuListener of the current play type, so changeView and resetCaipiaoBtns must
 * register it before button clicks report back here.
 */
public class XuanhaoLayout extends LinearLayout implements TouzhuListener {
    ViewGroup layout_red_2;
    ViewGroup layout_red_3;
    ViewGroup layout_red_4;
    ViewGroup layout_red_5;
    ViewGroup layout_red_6;
    ViewGroup layout_red_7;

    TextView tv_red_tag_1;
    TextView tv_red_intro_1;

    TextView tv_red_tag_2;
    TextView tv_red_intro_2;

    TextView tv_red_tag_3;
    TextView tv_red_intro_3;

    TextView tv_red_tag_4;
    TextView tv_red_tag_5;
    TextView tv_red_tag_6;
    TextView tv_red_tag_7;
    ViewGroup layout_blue_1;
    TextView tv_blue_tag_1;

    TextView tv_blue_intro_1;

    TextView tv_blue_tag_2;

    ViewGroup layout_blue_2;

    TextView tv_blue_intro_2;
    TextView tv_wanfa_intro;

    /**
     * Set by the host through setmHandler; it is used without a null check, so it must be set
     * before changeView or any button click.
     */
    Handler mHandler;
    Message msg;
    Bundle data;
    /**
     * Holds one inner list per button group in the order the groups were built. Index 0 is the
     * first front-zone group; later indexes are further position or 胆/拖 groups, then back-zone
     * groups. The list object is kept and cleared, never replaced, because caiPiao and
     * TouzhuquerenData are handed this same reference.
     */
    List<List<TouzhuButton>> listTouzuList = new ArrayList<List<TouzhuButton>>();
    CaiPiao caiPiao;
    SharedPreferences preferences;
    /**
     * Last bet count computed in onTouzhuCountChange; finishiChoose treats 0 as nothing to submit.
     */
    private int touzhuCount;

    LayoutInflater mInflater;
    Context mContext;

    @SuppressLint("NewApi")
    public XuanhaoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadViews(context);
    }

    public XuanhaoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadViews(context);
    }

    public XuanhaoLayout(Context context) {
        super(context);
        loadViews(context);
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;

    }

    public int getTouzhuCount() {
        return touzhuCount;
    }

    public void setTouzhuCount(int touzhuCount) {
        this.touzhuCount = touzhuCount;
    }

    /**
     * Called by every constructor, so the child views exist as soon as the layout is created;
     * changeView depends on all the lookups below being non-null.
     */
    public void loadViews(Context context) {
        mContext = context;
        preferences = mContext.getSharedPreferences("zhecaipre", Context.MODE_PRIVATE);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children become children of this LinearLayout,
        // which is why findViewById on this view finds them below.
        mInflater.inflate(R.layout.xuanhao_main_view, this, true);

        tv_wanfa_intro = (TextView) findViewById(R.id.tv_wanfa_intro);

        // The order of these seven adds fixes the group index: setOnlyOneGroup puts group n into
        // element n, and setDantuo uses elements 0 and 1.
        lstRedContainers.add((ViewGroup) findViewById(R.id.first_layout_container));
        lstRedContainers.add((ViewGroup) findViewById(R.id.second_layout_container));
        lstRedContainers.add((ViewGroup) findViewById(R.id.ll_red_balls_3));
        lstRedContainers.add((ViewGroup) findViewById(R.id.ll_red_balls_4));
        lstRedContainers.add((ViewGroup) findViewById(R.id.ll_red_balls_5));
        lstRedContainers.add((ViewGroup) findViewById(R.id.ll_red_balls_6));
        lstRedContainers.add((ViewGroup) findViewById(R.id.ll_red_balls_7));

        layout_red_2 = (ViewGroup) findViewById(R.id.layout_red_2);
        layout_red_3 = (ViewGroup) findViewById(R.id.layout_red_3);
        layout_red_4 = (ViewGroup) findViewById(R.id.layout_red_4);
        layout_red_5 = (ViewGroup) findViewById(R.id.layout_red_5);
        layout_red_6 = (ViewGroup) findViewById(R.id.layout_red_6);
        layout_red_7 = (ViewGroup) findViewById(R.id.layout_red_7);

        tv_red_tag_1 = (TextView) findViewById(R.id.tv_red_tag_1);
        tv_red_intro_1 = (TextView) findViewById(R.id.tv_red_intro_1);
        tv_red_tag_2 = (TextView) findViewById(R.id.tv_red_tag_2);
        tv_red_intro_2 = (TextView) findViewById(R.id.tv_red_intro_2);
        tv_red_tag_3 = (TextView) findViewById(R.id.tv_red_tag_3);
        tv_red_intro_3 = (TextView) findViewById(R.id.tv_red_intro_3);
        tv_red_tag_3 = (TextView) findViewById(R.id.tv_red_tag_3);
        tv_red_tag_4 = (TextView) findViewById(R.id.tv_red_tag_4);
        tv_red_tag_5 = (TextView) findViewById(R.id.tv_red_tag_5);
        tv_red_tag_6 = (TextView) findViewById(R.id.tv_red_tag_6);
        tv_red_tag_7 = (TextView) findViewById(R.id.tv_red_tag_7);

        layout_blue_1 = (ViewGroup) findViewById(R.id.layout_blue_1);
        layout_blue_2 = (ViewGroup) findViewById(R.id.layout_blue_2);

        tv_blue_tag_1 = (TextView) findViewById(R.id.tv_blue_tag_1);
        tv_blue_intro_1 = (TextView) findViewById(R.id.tv_blue_intro_1);
        tv_blue_tag_2 = (TextView) findViewById(R.id.tv_blue_tag_2);
        tv_blue_intro_2 = (TextView) findViewById(R.id.tv_blue_intro_2);

        blueContainer1 = (ViewGroup) findViewById(R.id.three_layout_container);
        blueContainer2 = (ViewGroup) findViewById(R.id.four_layout_container);
    }

    /**
     * Returns null until changeView has supplied a CaiPiao; callers that dereference the result
     * rely on changeView having run.
     */
    private AbsWanfa getCurrentWanfa() {
        if (caiPiao != null) {
            return caiPiao.getCurrentWanfa();
        }

        return null;
    }

    /** 判断该彩种/玩法是否可以机选*/
    public boolean canRandom() {
        // A null play type is not a Dantuo, so with no play type this still reports true; only 胆拖
        // play types disable random picking.
        return !(getCurrentWanfa() instanceof Dantuo);
    }

    /**
     * 机选 <br>
     * 在每个按钮组中随机取出若干号码，并调用方法#setBtnStateByArray(list, array)
     * 将对应的按钮选中， 最后更新#touzhuCount.
     *
     * @return true：机选成功false: 不可机选
     * */
    public boolean random() {
        if (!canRandom()) {
            return false;
        }

        // Every group first gets a random pick sized by CaipiaoUtil.getRandomNumber. A group is
        // only changed when checkBeforeRandom returns no message; otherwise a toast is shown and
        // that group keeps its state. An exception stops the remaining groups but is only printed.
        try {
            for (int j = 0; j < listTouzuList.size(); j++) {
                List<TouzhuButton> list = listTouzuList.get(j);
                int tmpNum = CaipiaoUtil.getRandomNumber(caiPiao);
                int[] array = CaipiaoUtil.getRandomArray(list.size(), tmpNum);
                String errMsg = checkBeforeRandom(true, tmpNum);

                if (TextUtils.isEmpty(errMsg)) {
                    setBtnStateByArray(list, array);
                } else {
                    showToast(errMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a second group exists, group 1 is picked again with getHouquMinCount numbers and
        // checked as a back zone, replacing whatever the loop above set for it.
        if (listTouzuList.size() > 1) {
            try {
                List<TouzhuButton> list = listTouzuList.get(1);
                int tmpNum = caiPiao.getHouquMinCount();
                int[] array = CaipiaoUtil.getRandomArray(list.size(), tmpNum);
                String errMsg = checkBeforeRandom(false, tmpNum);

                if (TextUtils.isEmpty(errMsg)) {
                    setBtnStateByArray(list, array);
                } else {
                    showToast(errMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the pick is allowed, or the formatted limit message when the resulting bet
     * count would exceed caiPiao.getMaxTouzhuCount. publicCount is the number about to be picked
     * for the zone named by isQianqu; the other zone's count comes from its current selection.
     */
    @SuppressLint("StringFormatMatches")
    private String checkBeforeRandom(boolean isQianqu, int publicCount) {
        String msg = null;
        List<List<TouzhuButton>> listTouzhuList = caiPiao.getListTouzuList();

        // 总注数<=限制注数， 则ok
        if (isQianqu) {
            // With exactly two groups, the count is the front-zone combinations times the
            // back-zone combinations. The back zone uses the buttons already selected in group 1.
            if (listTouzhuList.size() == 2) {
                int houquCount = CaipiaoUtil.getSelectedBtnCount(listTouzhuList.get(1));
                // 机选后投注注数>最大投注注数：不能机选
                if (CaipiaoUtil.getCombination(publicCount, caiPiao.getQianquMinCount()) * CaipiaoUtil.getCombination(houquCount, caiPiao.getHouquMinCount()) > caiPiao.getMaxTouzhuCount()) {
                    msg = String.format(mContext.getString(R.string.bunengchaoguo), caiPiao.getMaxTouzhuCount() * 2);
                }
            } else {
                // 若机选注数大于最大投注注数则不能机选
                if (CaipiaoUtil.getCombination(publicCount, caiPiao.getQianquMinCount()) > caiPiao.getMaxTouzhuCount()) {
                    msg = String.format(mContext.getString(R.string.bunengchaoguo), caiPiao.getMaxTouzhuCount() * 2);
                }
            }
        } else {
            // Back-zone pick: the front zone's current selection in group 0 is combined with the
            // proposed back-zone count.
            int qianquCount = CaipiaoUtil.getSelectedBtnCount(listTouzhuList.get(0));
            // 机选后投注注数>最大投注注数：不能机选
            if (CaipiaoUtil.getCombination(qianquCount, caiPiao.getQianquMinCount()) * CaipiaoUtil.getCombination(publicCount, caiPiao.getHouquMinCount()) > caiPiao.getMaxTouzhuCount()) {
                msg = String.format(mContext.getString(R.string.bunengchaoguo), caiPiao.getMaxTouzhuCount() * 2);
            }
        }

        return msg;
    }

    /** 根据随机的数组将指定按钮设为已选， 其余设为非选 */
    private void setBtnStateByArray(List<TouzhuButton> list, int[] array) {
        // Selects the buttons whose index appears in array and deselects the rest. For 5 buttons
        // and array {1,3}, buttons 1 and 3 become selected and 0, 2 and 4 deselected. With an
        // empty array the inner loop never runs, so no button changes.
        for (int i = 0; i < list.size(); i++) {
            for (int a = 0; a < array.length; a++) {
                if (array[a] == i) {
                    list.get(i).setSelected(true);
                    break;
                } else {
                    list.get(i).setSelected(false);
                }
            }
        }

        // Notifies through the play type's registered listener, normally this object, so the new
        // count reaches the host.
        getCurrentWanfa().getTouzhuListener().onTouzhuCountChange();
    }

    /**
     * 根据传入TouzhuData恢复已经选中的按钮
     *
     * @param data: 外部传入的已保存的投注数据
     * */
    public void setDefaultSelected(TouzhuquerenData data) {
        try {
            // A null or all-unselected record clears every button in every group.
            if (data == null || data.allNotSelected) {
                for (int i = 0; i < listTouzuList.size(); i++) {
                    for (int j = 0; j < listTouzuList.get(i).size(); j++) {
                        listTouzuList.get(i).get(j).setSelected(false);
                    }
                }
            } else {
                List<List<Boolean>> temp = data.getListTouzuList();
                // 补齐第19、20个号码的选中状态
                if (data.getCaipiaoId() == 10064 && data.getWfType() == 5) {
                    if (temp.get(0).size() == 18) {
                        temp.get(0).add(false);
                        temp.get(0).add(false);
                    }

                    if (data.getTouzhuhaoma().equals("19")) {
                        temp.get(0).set(18, true);
                    }

                    if (data.getTouzhuhaoma().equals("20")) {
                        temp.get(0).set(19, true);
                    }
                }

                // Copies saved flags by position, so the saved groups must be at least as long as
                // the current ones. A shorter list throws, the exception is printed, and the
                // buttons already copied keep their new state.
                for (int i = 0; i < listTouzuList.size(); i++) {
                    for (int j = 0; j < listTouzuList.get(i).size(); j++) {
                        listTouzuList.get(i).get(j).setSelected(temp.get(i).get(j));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a failed restore, so the host always gets the count for whatever state
        // the buttons ended in.
        onTouzhuCountChange();
    }

    @Override
    public void onCheck(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * 投注注数发生变化：<br>
     * 1: 有按钮被选中：给主ui发消息,让其更新投注注数<br>
     * 2: 没有按钮被选中：根据这个彩种/玩法是否可以机选，发送不同的消息给主ui
     * */
    @Override
    public void onTouzhuCountChange() {
        // Reset first, so the count stays 0 when nothing is selected.
        touzhuCount = 0;
        if (hasBtnIsSelected()) {
            // Message what 0 is sent before the count; then what 2 carries the count in its data
            // bundle under key touzhuCount. The Message and Bundle are new each time and stored in
            // the msg and data fields.
            mHandler.sendEmptyMessage(0);
            touzhuCount = getCurrentWanfa().getTouzhuCount();
            // 给主ui一条消息, 传递投注注数
            msg = new Message();
            msg.what = 2;
            data = new Bundle();
            data.putInt("touzhuCount", touzhuCount);
            msg.setData(data);
            mHandler.sendMessage(msg);
        } else {
            // With nothing selected, what 1 is sent if random picking is allowed, otherwise an
            // empty what 2.
            if (canRandom()) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /** 是否有按钮已被选中 */
    private boolean hasBtnIsSelected() {
        // Stops at the first group with any selected button. With no groups it returns false.
        List<List<TouzhuButton>> listTouzhuList = caiPiao.getListTouzuList();

        for (int i = 0; i < listTouzhuList.size(); i++) {
            int touzhuCount = CaipiaoUtil.getSelectedBtnCount(listTouzhuList.get(i));
            if (touzhuCount > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 切换彩种或玩法时重建投注布局
     *
     * @param tz
     * @param isFC3D
     * */
    public void changeView(CaiPiao tz, boolean isFC3D) {
        if (preferences == null) {
            preferences = mContext.getSharedPreferences("zhecaipre", Context.MODE_PRIVATE);
        }

        // The views are cleared before the data list, and all optional sections are hidden. Each
        // builder below then shows only the sections it fills; otherwise buttons and headers from
        // the previous play type would remain.
        caiPiao = tz;
        // 清除前一局玩法、彩种的布局(注重：视图)
        for (ViewGroup group : lstRedContainers) {
            group.removeAllViews();
        }
        blueContainer1.removeAllViews();
        blueContainer2.removeAllViews();
        layout_red_2.setVisibility(View.GONE);
        layout_red_3.setVisibility(View.GONE);
        layout_red_4.setVisibility(View.GONE);
        layout_red_5.setVisibility(View.GONE);
        layout_red_6.setVisibility(View.GONE);
        layout_red_7.setVisibility(View.GONE);
        layout_blue_1.setVisibility(View.GONE);
        layout_blue_2.setVisibility(View.GONE);
        tv_wanfa_intro.setVisibility(View.GONE);

        // 恢复listTouZhuList(注重：数据)
        listTouzuList.clear();
        // caiPiao receives the now-empty shared list, and the builders below fill it in place.
        caiPiao.setListTouzuList(listTouzuList);

        // Registering before building means the first clicks on the new buttons already report
        // here.
        if (caiPiao.getCurrentWanfa() != null) {
            caiPiao.getCurrentWanfa().setTouzhuListener(this);
        }

        // With no play type there is nothing to build; the host is still told that nothing is
        // selected.
        if (caiPiao.getCurrentWanfa() == null) {
            onTouzhuCountChange();
            return;
        }

        // The play type code chooses the builder. The Dantuo-like codes first send what 0 and then
        // build 胆/拖 groups. Unknown codes build nothing but still report the count.
        switch (caiPiao.getCurrentWanfa().getType()) {
        case 0:
        case 500:
        case 501:
        case 502:
        case 503:
        case 504:
        case 505:
        case 506:
        case 507:
        case 509:
        case 511:
            letou();
            onTouzhuCountChange();
            break;
        case 401:
        case 402:
        case 403:
        case 404:
        case 405:
            pL3ZuXuan();
            onTouzhuCountChange();
            break;
        case 400:
        case 508:
        case 510:
            pL3ZX();
            onTouzhuCountChange();
            break;
        case 30:
        case 512:
        case 513:
        case 514:
        case 515:
        case 516:
        case 517:
        case 518:
        case 519:
        case 520:
            mHandler.sendEmptyMessage(0);
            setDantuo();
            onTouzhuCountChange();
            break;

        default:
            onTouzhuCountChange();
            break;
        }
    }

    /** 排列三、五 */
    private void pL3ZX() {
        // Ids 10004 and 30007 show three position sections, id 10005 five, and id 10003 seven.
        // Fast-frequency play types 508 and 510 show two or three. These calls only set headers
        // and visibility; setOnlyOneGroup fills as many containers as caiPiao.groupNum gives.
        if (caiPiao.getId() == 10004 || caiPiao.getId() == 30007) {
            layout_red_2.setVisibility(View.VISIBLE);
            layout_red_3.setVisibility(View.VISIBLE);
            tv_red_tag_1.setText("百位");
            tv_red_tag_2.setText("十位");
            tv_red_tag_3.setText("个位");
            tv_red_intro_1.setText(mContext.getString(R.string.pl3_zx_intro));
        } else if (caiPiao.getId() == 10005) {
            layout_red_2.setVisibility(View.VISIBLE);
            layout_red_3.setVisibility(View.VISIBLE);
            layout_red_4.setVisibility(View.VISIBLE);
            layout_red_5.setVisibility(View.VISIBLE);
            tv_red_tag_1.setText("万位");
            tv_red_tag_2.setText("千位");
            tv_red_tag_3.setText("百位");
            tv_red_tag_4.setText("十位");
            tv_red_tag_5.setText("个位");
            tv_red_intro_1.setText(mContext.getString(R.string.pl5_intro));
        } else if (caiPiao.getId() == 10003) {
            layout_red_2.setVisibility(View.VISIBLE);
            layout_red_3.setVisibility(View.VISIBLE);
            layout_red_4.setVisibility(View.VISIBLE);
            layout_red_5.setVisibility(View.VISIBLE);
            layout_red_6.setVisibility(View.VISIBLE);
            layout_red_7.setVisibility(View.VISIBLE);
            tv_red_intro_1.setText(mContext.getString(R.string.qxc_intro));
            tv_red_tag_1.setText("一");
            tv_red_tag_2.setText("二");
            tv_red_tag_3.setText("三");
            tv_red_tag_4.setText("四");
            tv_red_tag_5.setText("五");
            tv_red_tag_6.setText("六");
            tv_red_tag_7.setText("七");
        } else if (caiPiao.isFastFrequency) {
            layout_red_2.setVisibility(View.VISIBLE);
            tv_red_intro_1.setText(DJ11X5Util.getWFIntro(mContext, caiPiao.getCurrentWanfa().getType()));
            if (caiPiao.getCurrentWanfa().getType() == 508) {
                tv_red_tag_1.setText("万位");
                tv_red_tag_2.setText("千位");
            } else if (caiPiao.getCurrentWanfa().getType() == 510) {
                layout_red_3.setVisibility(View.VISIBLE);
                tv_red_tag_1.setText("万位");
                tv_red_tag_2.setText("千位");
                tv_red_tag_3.setText("百位");
            }
        }

        setOnlyOneGroup();
    }

    /** 排列三、五，组选玩法，设置标题 */
    private void pL3ZuXuan() {
        tv_red_tag_1.setText("选号");
        int type = caiPiao.getCurrentWanfa().getType();

        // Combination-style play types use one section whose intro depends on the type code.
        tv_red_intro_1.setText(DJ11X5Util.getWFIntro(mContext, type));

        setOnlyOneGroup();
    }

    /**
     * 设置标题： 1.红球 2.蓝球；<br>
     * 设置自定义的号码按钮
     * */
    private void letou() {
        // Ids 10000 and 10001 show a back-zone section with their own labels. Id 10002 uses a
        // single section with a fixed minimum. Every other id takes its intro text from
        // DJ11X5Util.
        if (caiPiao.getId() == 10000) {
            layout_blue_1.setVisibility(View.VISIBLE);
            tv_red_tag_1.setText("红球");
            tv_red_intro_1.setText("至少选6个号码");
            tv_blue_tag_1.setText("蓝球");
            tv_blue_intro_1.setText("至少选1个号码");
        } else if (caiPiao.getId() == 10001) {
            layout_blue_1.setVisibility(View.VISIBLE);
            tv_red_tag_1.setText("前区");
            tv_red_intro_1.setText("至少选5个号码");
            tv_blue_tag_1.setText("后区");
            tv_blue_intro_1.setText("至少选2个号码");
        } else if (caiPiao.getId() == 10002) {
            tv_red_tag_1.setText("选号");
            tv_red_intro_1.setText("至少选7个号码");
        } else {
            tv_red_tag_1.setText("选号");
            tv_red_intro_1.setText(DJ11X5Util.getWFIntro(mContext, caiPiao.getCurrentWanfa().getType()));
        }

        // 创建号码按钮
        setOnlyOneGroup();
    }

    /** 设置只有唯一组投注号码按钮 */
    private void setOnlyOneGroup() {
        // rows is how many rows of at most getOneRowMax buttons the front-zone list needs, as
        // computed by CaipiaoUtil.getColNum.
        int size = 0;
        int rows = CaipiaoUtil.getColNum(caiPiao.getQianquList(), getOneRowMax());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        size = caiPiao.groupNum;
        // Combination and sum play types always get one group, whatever caiPiao.groupNum says.
        if (caiPiao.getCurrentWanfa() instanceof PL3ZuXuanWanFa || caiPiao.getCurrentWanfa() instanceof HeZhiWanFa) {
            size = 1;
        }
        // Each group gets its own button list and goes into container index, so size must not
        // exceed the seven containers collected in loadViews. Every group shows the same
        // front-zone numbers.
        for (int index = 0; index < size; index++) {
            ArrayList<TouzhuButton> listButton = new ArrayList<TouzhuButton>();

            for (int j = 0; j < rows; j++) {
                LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getQianquList(), j, getOneRowMax()),
                        getBgStates(true, getOneRowMax()), R.color.qianqubtnselector, listButton, j, 0);

                // Rows are stacked vertically in the container, each at full width and wrapped
                // height.
                lstRedContainers.get(index).addView(row, params);
            }

            addOneGroupBtnList(listButton);
        }

        // A back zone is built only when caiPiao has a non-empty back-zone list. It always goes
        // into blueContainer1 and becomes the last group in listTouzuList.
        if (caiPiao.getHouquList() != null && caiPiao.getHouquList().size() > 0) {
            blueContainer1.setVisibility(View.VISIBLE);
            ArrayList<TouzhuButton> lstBtns = new ArrayList<TouzhuButton>();

            int hangBlue = CaipiaoUtil.getColNum(caiPiao.getHouquList(), getOneRowMax());

            for (int k = 0; k < hangBlue; k++) {
                LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getHouquList(), k, getOneRowMax()),
                        getBgStates(false, getOneRowMax()), R.color.houqubtnselector, lstBtns, 0, k);
                blueContainer1.addView(row, params);
            }

            addOneGroupBtnList(lstBtns);
        }
    }

    /**
     * Maximum buttons per row for every section; getTextsByRow and getColNum both receive this
     * width.
     */
    private int LETOU_ONE_ROW_MAX = 7;

    private int getOneRowMax() {
        return LETOU_ONE_ROW_MAX;
    }

    /** 一组投注按号码按钮已准备就绪,将其加到#listTouzuList */
    private void addOneGroupBtnList(List<TouzhuButton> listButton) {
        // Empty or null groups are skipped, so listTouzuList never holds an empty group and the
        // group indexes count only groups with buttons.
        if (listButton != null && listButton.size() > 0) {
            listTouzuList.add(listButton);
        }
    }

    /**
     * Filled once in loadViews and only cleared of child views afterwards, so its seven entries
     * stay valid across changeView calls.
     */
    List<ViewGroup> lstRedContainers = new ArrayList<>();
    ViewGroup blueContainer1;
    ViewGroup blueContainer2;

    /**
     * 根据一行'value'中内容获取若干个按钮:
     *
     * @param value
     *            : 包含对应值的集合
     * @param bgState
     *            :当前的按钮资源
     * @param oneRowIndex
     *            : 第几行的按钮
     * @param listTouzhuButtons
     *            : #listTouzuList 投注按钮集合
     * @return 由按钮组成的线性布局容器
     * */
    private LinearLayout getOneRowBtns(List<String> value, int bgState, int bgBtn, List<TouzhuButton> listTouzhuButtons, int oneRowIndex, int myCol) {
        // Each cell gets weight 1 with full width, so the cells in a row share the width equally.
        // A 5 dp bottom padding separates the rows.
        LinearLayout mContainer = new LinearLayout(mContext);
        LinearLayout.LayoutParams paramsLinear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        paramsLinear.gravity = Gravity.CENTER;
        paramsLinear.weight = 1;
        int paddingBottom = DensityUtils.dp2px(mContext, 5f);
        mContainer.setPadding(0, 0, 0, paddingBottom);

        // One cell per entry of value. Null entries become invisible placeholders, which keeps a
        // short last row aligned with the full rows above it.
        for (int k = 0; k < value.size(); k++) {
            LinearLayout singleBtn = getOneBtn(value.get(k), bgState, bgBtn, listTouzhuButtons);
            mContainer.addView(singleBtn, paramsLinear);
        }

        return mContainer;
    }

    /**
     * 设置单个投注按钮
     *
     * @param number
     *            : 投注按钮号码
     * @param bgState
     *            : 投注按钮资源
     * @param listTouzhuButtons
     *            : #listTouzuList 投注按钮集合
     * @return 带有按钮的线性布局
     * */
    private LinearLayout getOneBtn(String number, int bgState, int bgBtn, List<TouzhuButton> listTouzhuButtons) {
        TouzhuButton button;
        LinearLayout myContainer;
        // 把红色按钮作为基准
        int layout = bgBtn == R.color.qianqubtnselector ? R.layout.new_touzhubutton : R.layout.new_touzhubutton2;
        myContainer = (LinearLayout) mInflater.inflate(layout, null);
        button = (TouzhuButton) myContainer.findViewById(R.id.btn);
        // A null number keeps its space but is invisible and never added to the group list, so
        // group indexes cover only real numbers.
        if (number == null) {
            button.setText(" ");
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setText(number);
        }

        // The click goes to the play type's check, which decides selection and reports back
        // through onCheck or onTouzhuCountChange.
        button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                getCurrentWanfa().check((TouzhuButton) v);
            }
        });

        button.setGravity(Gravity.CENTER);
        button.setSelected(false);
        button.setBackgroundResource(bgState);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // Only real numbers enter the group, so index i in a group list matches the i-th shown
        // number, which random and setDefaultSelected rely on.
        if (number != null) {
            listTouzhuButtons.add(button);
        }

        return myContainer;

    }

    /**
     * 如果可以机选且没有选中号码按钮, 触发一次机选
     * */
    public void chargeHasSelected() {
        // Random picking runs only when it is allowed and nothing is selected; otherwise the user
        // is told to choose at least one bet.
        if (canRandom() && !hasBtnIsSelected()) {
            // 没有选中号码按钮，就机选1注
            random();
        } else {
            showToast(mContext.getString(R.string.qingzhishaoxuanze1zhu));
        }
    }

    /**
     * 投注完成<br>
     * 1.如果当前注数为0：<br>
     * a.就机选<br>
     * b.Toast(至少选择一注)<br>
     * 2.否则:<br>
     * a.跳转#TouZhuEnsure <br>
     *
     * @see #TouzhuquerenData
     * */
    public void finishiChoose() {
        // A zero count means no complete bet yet. It gets the same handling as chargeHasSelected:
        // a random pick or a toast.
        if (touzhuCount == 0) {
            if (canRandom() && !hasBtnIsSelected()) {
                // 没有选中号码按钮，就机选1注
                random();
            } else {
                showToast(mContext.getString(R.string.qingzhishaoxuanze1zhu));
            }
        } else {
            // Passes the current selection as the "touzhudata" extra. The context is cast to
            // Activity for the transition, so this view must be hosted by an Activity.
            Intent intent = new Intent(mContext, TouZhuEnsure.class);
            intent.putExtra("touzhudata", getTouzhuData());
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onSubmit() {
    }

    /** 返回#listTouzuList 按钮列表 */
    public List<List<TouzhuButton>> getListOfTouzhuButtonList() {
        return listTouzuList;
    }

    /**
     * 将所有状态转化为TouzhuquerenData包装类并返回 <br>
     * 1. #touzhuCount 2.#listTouzhuList 3.彩种id 4.玩法TYPE 5.是否含后区 6. 拼接的号码 7. 玩法名称
     *
     * @return TouzhuquerenData包装类
     * */
    public TouzhuquerenData getTouzhuData() {
        TouzhuquerenData td = new TouzhuquerenData();
        // Any positive back-zone minimum marks the bet as having a back zone.
        td.setHasHouqu(caiPiao.getHouquMinCount() > 0);
        td.setCaipiaoIdAndWanfaType(caiPiao.getId(), getCurrentWanfa().getType());
        td.setName(caiPiao.getCurrentWanfaName());
        td.setTouzhuhaoma(caiPiao.getTouzhuString());
        td.setZhushu(touzhuCount);
        // Passes the live button groups, not a copy made here.
        td.setListTouzuList(getListOfTouzhuButtonList());

        return td;
    }

    /**
     * 恢复布局<br>
     * 目的：重置投注按钮集合，设置监听
     * 
     * */
    public void resetCaipiaoBtns() {
        // Hands the same button groups back to caiPiao and re-registers the listener without
        // rebuilding views. A current play type must exist, or this throws.
        caiPiao.setListTouzuList(getListOfTouzhuButtonList());
        caiPiao.getCurrentWanfa().setTouzhuListener(this);
    }

    private void setDantuo() {
        int col = 0;
        int colBlue = 0;
        // Both zones use the same row width. The back-zone row count is computed even when that
        // list turns out empty and is skipped below.
        col = CaipiaoUtil.getColNum(caiPiao.getQianquList(), getOneRowMax());
        colBlue = CaipiaoUtil.getColNum(caiPiao.getHouquList(), getOneRowMax());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ArrayList<TouzhuButton> lstDantuoBtns = new ArrayList<TouzhuButton>();

        // Only reached for the Dantuo codes in changeView, so the cast expects the current play
        // type to be a Dantuo.
        Dantuo tmp = (Dantuo) getCurrentWanfa();

        if (caiPiao.getId() == 20001) {
            tv_wanfa_intro.setVisibility(View.VISIBLE);
            tv_wanfa_intro.setText(DJ11X5Util.getWFIntro(mContext, caiPiao.getCurrentWanfa().getType()));
        }

        // The 胆 count allowed is one less than the front-zone minimum. A minimum of 6 gives
        // "选1-5个号码"; a minimum of 2 gives "选1个号码".
        int dantuo = caiPiao.getQianquMinCount() - 1;
        if (dantuo == 1) {
            tv_red_intro_1.setText("选1个号码");
        } else {
            tv_red_intro_1.setText("选1-" + dantuo + "个号码");
        }
        if (caiPiao.getId() == 10000) {
            tv_red_tag_1.setText("胆码红球");
        } else if (caiPiao.getId() == 10001) {
            tv_red_tag_1.setText("胆码前区");
        } else {
            tv_red_tag_1.setText("胆码");
        }
        // The 胆 group goes into container 0 and becomes group 0 of listTouzuList.
        for (int oneRowIndex = 0; oneRowIndex < col; oneRowIndex++) {
            LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getQianquList(), oneRowIndex, getOneRowMax()),
                    getBgStates(true, getOneRowMax()), R.color.qianqubtnselector, lstDantuoBtns, oneRowIndex, 0);

            lstRedContainers.get(0).addView(row, params);

        }
        addOneGroupBtnList(lstDantuoBtns);
        lstDantuoBtns = new ArrayList<TouzhuButton>();

        layout_red_2.setVisibility(View.VISIBLE);
        if (caiPiao.getId() == 10000) {
            tv_red_tag_2.setText("拖码红球");
        } else if (caiPiao.getId() == 10001) {
            tv_red_tag_2.setText("拖码前区");
        } else {
            tv_red_tag_2.setText("拖码");
        }

        tv_red_intro_2.setText("至少选2个号码");
        // The 拖 group repeats the same front-zone numbers in container 1 and becomes group 1.
        for (int oneRowIndex = 0; oneRowIndex < col; oneRowIndex++) {

            LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getQianquList(), oneRowIndex, getOneRowMax()),
                    getBgStates(true, getOneRowMax()), R.color.qianqubtnselector, lstDantuoBtns, oneRowIndex, 0);

            lstRedContainers.get(1).addView(row, params);
        }

        addOneGroupBtnList(lstDantuoBtns);

        // Without back-zone numbers, only the two front-zone groups exist.
        if (caiPiao.getHouquList().size() == 0) {
            return;
        }

        lstDantuoBtns = new ArrayList<TouzhuButton>();
        // A back-zone 胆 group is added only when getN() is above 1, into blueContainer1. When
        // present, it comes before the back-zone 拖 group in listTouzuList.
        if (tmp.getN() > 1) {
            tv_blue_tag_1.setText("胆码后区");
            tv_blue_intro_1.setText("选0-1个号码");
            layout_blue_1.setVisibility(View.VISIBLE);
            for (int oneRowIndex = 0; oneRowIndex < colBlue; oneRowIndex++) {

                LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getHouquList(), oneRowIndex, getOneRowMax()),
                        getBgStates(false, getOneRowMax()), R.color.houqubtnselector, lstDantuoBtns, 0, oneRowIndex);

                blueContainer1.addView(row, params);

            }
            addOneGroupBtnList(lstDantuoBtns);
        }

        // A back-zone 拖 group is added when getN() is above 0, into blueContainer2. Id 10000 gets
        // the blue-ball labels; every other id gets back-zone labels.
        if (tmp.getN() > 0) {
            lstDantuoBtns = new ArrayList<TouzhuButton>();

            layout_blue_2.setVisibility(View.VISIBLE);
            if (caiPiao.getId() == 10000) {
                tv_blue_tag_2.setText("拖码蓝球");
                tv_blue_intro_2.setText("至少选1个号码");
            } else {
                tv_blue_tag_2.setText("拖码后区");
                tv_blue_intro_2.setText("至少选2个号码");
            }

            for (int oneRowIndex = 0; oneRowIndex < colBlue; oneRowIndex++) {
                LinearLayout row = getOneRowBtns(CaipiaoUtil.getTextsByRow(caiPiao.getHouquList(), oneRowIndex, getOneRowMax()),
                        getBgStates(false, getOneRowMax()), R.color.houqubtnselector, lstDantuoBtns, oneRowIndex, 0);

                blueContainer2.addView(row, params);

            }
            addOneGroupBtnList(lstDantuoBtns);
        }
    }

    /**
     * 获取具体按钮资源
     *
     * @param isRedBtns
     *            ：是否是红色或者前区按钮
     * @param rows
     *            : 每行按钮数
     * @return 对应的按钮资源
     * */
    private int getBgStates(boolean isRedBtns, int rows) {

        // Front-zone buttons get the red state drawable and back-zone buttons the blue one.
        int bgState = 0;

        if (isRedBtns) {
            bgState = R.drawable.redball_btn_states;
        } else {
            bgState = R.drawable.blueball_btn_states;
        }

        return bgState;
    }

}
