/*
 * Draw notice for lotteries: the outer object holds drawList, and doDrawNoticeData normalizes each
 * entry's strings for display.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;

/**
 * 开奖公告
 */
public class DrawNoticeInfo extends BaseBean {
    private static final long serialVersionUID = -847391315509535621L;

    public int lotteryId;
    public int clientLotteryId;
    public String lotteryName;
    public String drawNumber;
    public String drawTime;
    public String issue;
    public String threeDNumber;
    public long issueId;
    public ArrayList<DrawNoticeInfo> drawList = new ArrayList<>();

    /**
     * Turns null strings in each entry into "" so later calls on them cannot hit null, then
     * reformats the draw number.
     */
    public void doDrawNoticeData(){
        int size = drawList.size();
        DrawNoticeInfo info;
        for(int i = 0; i < size; i++){
            info = drawList.get(i);
            info.drawTime = info.drawTime == null ? "" : info.drawTime;
            info.issue = info.issue == null ? "" : info.issue;
            info.threeDNumber = info.threeDNumber == null ? "" : info.threeDNumber;
            info.lotteryName = info.lotteryName == null ? "" : info.lotteryName;
            info.drawNumber = info.drawNumber == null ? "" : info.drawNumber;
            // The order matters: "/" becomes "," first, then the doubled "," becomes "#". For
            // example, "01/02//05" becomes "01,02,,05", then "01,02#05".
            info.drawNumber = info.drawNumber.replace("/", ",").replace(",,", "#");

        }

    }



}
