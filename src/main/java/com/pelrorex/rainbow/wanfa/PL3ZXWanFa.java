/*
 * Handles bets picked position by position. check toggles a number button and tells the listener
 * that the bet count changed. getTouzhuCount multiplies the selections across the position rows.
 * randomTouzhu builds a random pick for each row plus its display string. All three read the
 * shared caipiao object for the row button lists, the number pool and the row count, so that
 * object must be set before any of them run.
 */
package com.pelrorex.rainbow.wanfa;

import com.pelrorex.rainbow.caipiao.CaipiaoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排列3直选玩法
 */
public class PL3ZXWanFa extends AbsWanfa {

    /**
     * Toggles a button in one position row. When a button is being selected and the lottery is an
     * 11-choose-5 (fast) one, any other selected button with the same label in any row is cleared
     * first, so a number stays selected in at most one row.
     */
    @Override
    public void check(TouzhuButton btn) {
        if (!btn.isSelected() && caipiao.isFastFrequency) {
            for (List<TouzhuButton> list : caipiao.getListTouzuList()) {
                for (TouzhuButton item : list) {
                    if (!item.equals(btn) && item.isSelected()) {
                        if (item.getText().toString().equals(btn.getText().toString())) {
                            item.setSelected(false);
                        }
                    }
                }
            }
        }

        // The toggle comes after the clearing loop, so the listener below sees the final selection
        // state.
        btn.setSelected(!btn.isSelected());

        if (getTouzhuListener() != null) {
            getTouzhuListener().onTouzhuCountChange();
        }

    }

    @Override
    public int getTouzhuCount() {
        // Starts at 1 so the rows multiply: rows with 2, 1 and 3 selected give 2*1*3 = 6 bets, any
        // empty row gives 0, and no rows at all give 1.
        int count = 1;
        List<List<TouzhuButton>> listTouzuList = caipiao.getListTouzuList();
        for(int i=0; i<listTouzuList.size(); i++){
            count = count * CaipiaoUtil.getSelectedBtnCount(listTouzuList.get(i));
        }
        return count;
    }

    @Override
    public TouzhuquerenData randomTouzhu() {

        List<List<Boolean>> listTouzuList2 = new ArrayList<List<Boolean>>();
        List<List<String>> numbersList = new ArrayList<>();
        for(int group=0; group<caipiao.groupNum; group++){
            //机选不包含重复
            int[] randomArray = CaipiaoUtil.getRandomArray(caipiao.getQianquList().size(),
                    caipiao.getQianquMinCount());
            List<Boolean> selectedList = new ArrayList<>();

            // Builds a mask with one flag per pool number, all false, and then sets the drawn
            // indices true; each index must be below the pool size or set throws.
            for(int i=0; i<caipiao.getQianquList().size(); i++){
                selectedList.add(false);
            }

            for(int i=0; i<randomArray.length; i++){
                selectedList.set(randomArray[i], true);
            }
            listTouzuList2.add(selectedList);
            numbersList.add(CaipiaoUtil.getStringArray(caipiao.getQianquList(), randomArray));
        }

        // Numbers in a row are joined by single spaces and rows by " | ", so rows {1,4}, {2} and
        // {7} become "1 4 | 2 | 7".
        String touzhuhaoma = "";
        for (int i=0; i<numbersList.size(); i++) {
            List<String> strings = numbersList.get(i);
            for (int j=0; j<strings.size(); j++) {
                String item = strings.get(j);
                if (j == strings.size()-1) {
                    touzhuhaoma = touzhuhaoma + item;
                }else{
                    touzhuhaoma = touzhuhaoma + item + " ";
                }
            }

            if (i != numbersList.size()-1) {
                touzhuhaoma = touzhuhaoma + " | ";
            }
        }

        TouzhuquerenData touzhuquerenData = getDefaultTouzhu();
        touzhuquerenData.setHasHouqu(false);
        touzhuquerenData.setTouzhuhaoma(touzhuhaoma);
        touzhuquerenData.setListTouzuList2(listTouzuList2);

        return touzhuquerenData;
    }

    @Override
    public String getSubmitString() {
        return null;
    }
}
