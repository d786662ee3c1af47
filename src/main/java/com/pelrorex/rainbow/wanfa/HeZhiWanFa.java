/*
 * Implements a sum-value play. Tapping a number button toggles it, and the bet count adds up what
 * HeZhiUtil's table assigns to each selected number. A random pick marks positions in the
 * front-area list, builds a space-separated display string, and packages both into a
 * TouzhuquerenData.
 */
package com.pelrorex.rainbow.wanfa;

import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.caipiao.HeZhiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeZhiWanFa extends AbsWanfa {

    @Override
    public void check(TouzhuButton buttonView) {
        // The selection flips before the listener is told, so a recount sees the new state.
        buttonView.setSelected(!buttonView.isSelected());
        if (getTouzhuListener() != null) {
            getTouzhuListener().onTouzhuCountChange();
        }
    }

    @Override
    public int getTouzhuCount() {
        // Only the first button row is counted. Each selected button's text is the lookup key, so
        // a text missing from the map unboxes null and throws.
        List<TouzhuButton> list = caipiao.getListTouzuList().get(0);
        HashMap<String, Integer> map = HeZhiUtil.getCountMap(getType());
        // For example, two selected numbers worth 3 and 6 bets give 9.
        int num = 0;
        for (TouzhuButton bv : list) {
            if (bv.isSelected()) {
                String txt = bv.getText().toString();
                num += map.get(txt);
            }
        }
        return num;
    }

    @Override
    public TouzhuquerenData randomTouzhu() {
        List<List<Boolean>> listTouzuList = new ArrayList<>();
        int combinaCount = CaipiaoUtil.getRandomNumber(caipiao);
        // randomNums are indexes into the front-area list. Every flag starts false, and only those
        // indexes become true.
        int[] randomNums = CaipiaoUtil.getRandomArray(caipiao.getQianquList().size(), combinaCount);
        List<Boolean> listRandom = new ArrayList<>();
        for (int i = 0; i < caipiao.getQianquList().size(); i++) {
            listRandom.add(false);
        }
        for (int i = 0; i < randomNums.length; i++) {
            listRandom.set(randomNums[i], true);
        }
        listTouzuList.add(listRandom);
        // 显示的
        List<String> selectNums = CaipiaoUtil.getStringArray(caipiao.getQianquList(), randomNums);
        // Labels are joined with single spaces and no trailing space, so "5" and "12" give "5 12".
        String str = "";
        for (int i = 0; i < selectNums.size(); i++) {
            if (i != selectNums.size() - 1) {
                str += selectNums.get(i) + " ";
            } else {
                str += selectNums.get(i);
            }
        }

        TouzhuquerenData data = new TouzhuquerenData();
        data.setName(caipiao.getCurrentWanfaName());
        data.setCaipiaoIdAndWanfaType(caipiao.getId(), getType());
        List<Boolean> list = listTouzuList.get(0);
        HashMap<String, Integer> map = HeZhiUtil.getCountMap(getType());
        List<String> nums;
        // Type 405 builds labels with arguments 3 and 24, other types with 1 and 26. Flag index i
        // is read against nums index i, so the two lists must line up.
        if (getType() == 405) {
            nums = CaipiaoUtil.getPL3HZHaomaList(3, 24);
        } else {
            nums = CaipiaoUtil.getPL3HZHaomaList(1, 26);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)) {
                data.setZhushu(map.get(nums.get(i)));
            }
        }
        data.setHasHouqu(false);
        data.setTouzhuhaoma(str);
        data.setListTouzuList2(listTouzuList);
        return data;
    }

    @Override
    public String getSubmitString() {
        return null;
    }
}
