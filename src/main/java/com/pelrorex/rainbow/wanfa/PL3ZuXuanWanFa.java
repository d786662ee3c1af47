/*
 * Handles group-pick bets where all numbers come from a single row. check only toggles the button
 * and notifies the listener. getTouzhuCount reads just the first row and picks its formula by
 * comparing the play name to the z3 and z6 string resources. randomTouzhu draws one set of numbers
 * from the shared number pool.
 */
package com.pelrorex.rainbow.wanfa;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排列3的组选玩法
 */
public class PL3ZuXuanWanFa extends AbsWanfa {

    @Override
    public void check(TouzhuButton btn) {
        btn.setSelected(!btn.isSelected());
        if (getTouzhuListener() != null) {
            getTouzhuListener().onTouzhuCountChange();
        }
    }

    @Override
    public int getTouzhuCount() {
        int count = 0;
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        int selectedBtnCount = CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(0));
        if (getName().equals(getAppContext().getString(R.string.z3))) {
            // Counts ordered pairs of distinct selected numbers, one played twice and one once: 3
            // selected give 2*3 = 6, and 1 or 0 selected give 0.
            count = (selectedBtnCount - 1) * selectedBtnCount;
        } else if (getName().equals(getAppContext().getString(R.string.z6))) {
            count = CaipiaoUtil.getCount(selectedBtnCount, CaipiaoUtil.getRandomNumber(caipiao));
        }
        // A name matching neither resource leaves the count at 0.
        return count;
    }

    @Override
    public TouzhuquerenData randomTouzhu() {

        List<List<Boolean>> selectedList2 = new ArrayList<>();
        //机选不包含重复
        int[] randomArray = CaipiaoUtil.getRandomArray(caipiao.getQianquList().size(), CaipiaoUtil.getRandomNumber(caipiao));
        List<Boolean> selectedList = new ArrayList<>();

        for (int i = 0; i < caipiao.getQianquList().size(); i++) {
            selectedList.add(false);
        }

        for (int i = 0; i < randomArray.length; i++) {
            selectedList.set(randomArray[i], true);
        }

        selectedList2.add(selectedList);
        List<String> numbersList = CaipiaoUtil.getStringArray(caipiao.getQianquList(), randomArray);

        // Numbers are joined by single spaces with no row separator, since there is only one row.
        String touzhuhaoma = "";
        for (int j = 0; j < numbersList.size(); j++) {
            String item = numbersList.get(j);
            if (j == numbersList.size() - 1) {
                touzhuhaoma = touzhuhaoma + item;
            } else {
                touzhuhaoma = touzhuhaoma + item + " ";
            }
        }

        TouzhuquerenData touzhuquerenData = getDefaultTouzhu();
        touzhuquerenData.setHasHouqu(false);
        touzhuquerenData.setTouzhuhaoma(touzhuhaoma);
        touzhuquerenData.setListTouzuList2(selectedList2);

        return touzhuquerenData;
    }

    @Override
    public String getSubmitString() {
        return null;
    }
}
