/*
 * Draw history rows with prize items per draw; doDrawNumHistoryData rewrites draw numbers of a
 * list into comma and "#" form.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

public class DrawNumHistoryInfo extends BaseBean {
    public static final long serialVersionUID = 25965442373896806L;

    public String drawTime;
    public String issue;
    public String lotteryName;
    public String lotteryType;
    public int clientLotteryId;
    public int lotteryId;
    public String drawNumber;
    public String saleTotal;
    public String remainTotal;
    public String threeDNumber;
    public int issueId;
    public List<ItemsBean> items = new ArrayList<>();


    /**
     * One prize tier of a draw, with its name, amount and number as strings.
     */
    public static class ItemsBean extends BaseBean {
        private static final long serialVersionUID = -7190890554080599447L;

        public String prizeItem;
        public String prizeAmount;
        public String number;
    }


    /**
     * Changes the given rows in place and returns that same list. It reads no fields of the object
     * it is called on.
     */
    public List<DrawNumHistoryInfo> doDrawNumHistoryData(List<DrawNumHistoryInfo> list) {
        DrawNumHistoryInfo info;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            info = list.get(i);
            info.drawNumber = info.drawNumber == null ? "" : info.drawNumber;
            // "//" is replaced before "/" so the pair becomes "#" rather than ",,". For example,
            // "01/02//05" becomes "01/02#05", then "01,02#05".
            info.drawNumber = info.drawNumber.replace("//", "#").replace("/", ",");

        }
        return list;
    }
}
