/*
 * Implements the standard multiple-selection mode. check caps selections per zone and notifies the
 * listener. getTouzhuCount multiplies C(selected, minimum) for the front zone and, if a second
 * group exists, for the back zone. randomTouzhu builds a bet of exactly the minimum count per zone
 * and records both the number text and per-number selection flags.
 */
package com.pelrorex.rainbow.wanfa;

import com.pelrorex.rainbow.caipiao.CaipiaoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通投注(复式)：前区选qianquMinCount个以上号码，有后区时后区选houquMinCount个以上号码
 */
public class NormalLetou extends AbsWanfa {

    @Override
    public void check(TouzhuButton btn) {
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        if (!btn.isSelected()) {
            // 第0组为前区，第1组为后区
            boolean isQianqu = listTouzuList.get(0).contains(btn);
            int max = isQianqu ? caipiao.getQianquMaxCount() : caipiao.getHouquMaxCount();
            List<TouzhuButton> group = isQianqu ? listTouzuList.get(0) : listTouzuList.get(1);
            // Only selecting is capped; deselecting skips this check entirely.
            if (CaipiaoUtil.getSelectedBtnCount(group) >= max) {
                if (getTouzhuListener() != null) {
                    getTouzhuListener().onCheck((isQianqu ? "前区" : "后区") + "最多只能选" + max + "个号码");
                }
                return;
            }
        }
        btn.setSelected(!btn.isSelected());
        if (getTouzhuListener() != null) {
            getTouzhuListener().onTouzhuCountChange();
        }
    }

    @Override
    public int getTouzhuCount() {
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        // e.g. front minimum 5 with 7 selected and back minimum 2 with 3 selected: C(7, 5) = 21
        // times C(3, 2) = 3 gives 63.
        long count = CaipiaoUtil.getCombination(CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(0)),
                caipiao.getQianquMinCount());
        if (listTouzuList.size() > 1) {
            count *= CaipiaoUtil.getCombination(CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(1)),
                    caipiao.getHouquMinCount());
        }
        // The product is formed in long and narrowed to int on return.
        return (int) count;
    }

    @Override
    public TouzhuquerenData randomTouzhu() {
        List<List<Boolean>> listTouzuList2 = new ArrayList<>();
        // 前区 + 后区，例如 "01 02 03 04 05 + 06 07"
        String touzhuhaoma = randomGroup(caipiao.getQianquList(), caipiao.getQianquMinCount(), listTouzuList2);
        // A back-zone minimum of 0 marks a lottery without a back zone.
        boolean hasHouqu = caipiao.getHouquMinCount() > 0;
        if (hasHouqu) {
            // The back flags are appended after the front flags, so index 0 is the front and index
            // 1 the back, matching the button groups.
            touzhuhaoma += " + " + randomGroup(caipiao.getHouquList(), caipiao.getHouquMinCount(), listTouzuList2);
        }
        // getDefaultTouzhu supplies the name, ids and bet count; only the number fields are filled
        // here.
        TouzhuquerenData data = getDefaultTouzhu();
        data.setHasHouqu(hasHouqu);
        data.setTouzhuhaoma(touzhuhaoma);
        data.setListTouzuList2(listTouzuList2);
        return data;
    }

    /** 在一组号码中随机选count个，记下选中状态，返回以空格分隔的号码 */
    private String randomGroup(List<String> haomaList, int count, List<List<Boolean>> listTouzuList2) {
        // Indices of the chosen numbers; each number's flag starts false and the chosen indices
        // are set true.
        int[] randomArray = CaipiaoUtil.getRandomArray(haomaList.size(), count);
        List<Boolean> selectedList = new ArrayList<>();
        for (int i = 0; i < haomaList.size(); i++) {
            selectedList.add(false);
        }
        for (int index : randomArray) {
            selectedList.set(index, true);
        }
        listTouzuList2.add(selectedList);

        String str = "";
        // The text follows the order of the array CaipiaoUtil.getStringArray returns.
        for (String haoma : CaipiaoUtil.getStringArray(haomaList, randomArray)) {
            str += haoma + " ";
        }
        // trim removes the trailing space the loop leaves.
        return str.trim();
    }

    @Override
    public String getSubmitString() {
        return null;
    }
}
