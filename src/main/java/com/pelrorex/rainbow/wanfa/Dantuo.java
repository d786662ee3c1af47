/*
 * Implements the dan/tuo mode. check finds which button group holds the pressed button and caps
 * how many dan numbers may be picked. It also unselects the same number in the partner group, then
 * notifies the listener. getTouzhuCount multiplies the tuo combinations of the front zone and,
 * where present, the back zone.
 */
package com.pelrorex.rainbow.wanfa;

import com.pelrorex.rainbow.caipiao.CaipiaoUtil;

import java.util.List;

/**
 * 胆拖投注。按钮组顺序：前区胆码、前区拖码、(后区胆码)、(后区拖码)
 */
public class Dantuo extends AbsWanfa {

    /**
     * 后区的按钮组数，等于后区最少选号个数：大乐透2(后区胆码+后区拖码)，双色球1(拖码蓝球)，其它0
     */
    public int getN() {
        return caipiao.getHouquMinCount();
    }

    @Override
    public void check(TouzhuButton btn) {
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        int group = 0;
        // btn must belong to one of the groups; the scan stops at the first group that contains
        // it.
        while (!listTouzuList.get(group).contains(btn)) {
            group++;
        }
        if (!btn.isSelected()) {
            // 胆码组(前区0，大乐透后区2)和拖码组(前区1，大乐透后区3)成对
            boolean hasPair = group < 2 || getN() > 1;
            if (hasPair) {
                boolean isDan = group % 2 == 0;
                // One fewer than the zone minimum: with a front minimum of 5, at most 4 dan
                // numbers.
                int maxDan = (group < 2 ? caipiao.getQianquMinCount() : getN()) - 1;
                if (isDan && CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(group)) >= maxDan) {
                    if (getTouzhuListener() != null) {
                        getTouzhuListener().onCheck("胆码最多只能选" + maxDan + "个号码");
                    }
                    return;
                }
                // 同一号码不能既是胆码又是拖码
                List<TouzhuButton> other = listTouzuList.get(isDan ? group + 1 : group - 1);
                // Matches by button text because the two groups hold separate button objects for
                // the same number.
                for (TouzhuButton item : other) {
                    if (item.isSelected() && item.getText().toString().equals(btn.getText().toString())) {
                        item.setSelected(false);
                    }
                }
            }
        }
        // Reached when deselecting, and when selecting has passed the checks above.
        btn.setSelected(!btn.isSelected());
        if (getTouzhuListener() != null) {
            getTouzhuListener().onTouzhuCountChange();
        }
    }

    /**
     * 前区：胆码1至(最少个数-1)个，且胆码+拖码多于最少个数，注数 = C(拖码, 最少个数-胆码)；
     * 后区：C(拖码, 后区最少个数-胆码)
     */
    @Override
    public int getTouzhuCount() {
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        int min = caipiao.getQianquMinCount();
        int dan = CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(0));
        int tuo = CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(1));
        // Zero bets unless 1 <= dan < min and dan + tuo > min; e.g. min 5, dan 2, tuo 4 gives C(4,
        // 3) = 4.
        if (dan < 1 || dan >= min || dan + tuo <= min) {
            return 0;
        }
        long count = CaipiaoUtil.getCombination(tuo, min - dan);
        if (getN() > 0 && listTouzuList.size() > 2) {
            // With one back group there is no back dan, so all N back numbers come from the last
            // group; e.g. N=1 with 3 selected multiplies by C(3, 1) = 3.
            int houDan = getN() > 1 ? CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(2)) : 0;
            int houTuo = CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(listTouzuList.size() - 1));
            count *= CaipiaoUtil.getCombination(houTuo, getN() - houDan);
        }
        // Built up as long and narrowed to int on return.
        return (int) count;
    }

    /** 胆拖不能机选 */
    @Override
    public TouzhuquerenData randomTouzhu() {
        return null;
    }

    @Override
    public String getSubmitString() {
        return null;
    }
}
