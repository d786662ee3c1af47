/*
 * One purchase record row, with display strings for the lottery, issue, scheme and times, and
 * numbers for money, award, status and copies.
 */
package com.pelrorex.rainbow.bean;

/**
 * <b>功能：</b>购买记录<br>
 */
public class BuyRecordInfo extends BaseBean {
    /**
     * Strings start as "" so a field that is never set reads as empty rather than null.
     */
    public String issue = "";
    public String serialNo = "";
    public String lotteryName = "";
    public String process = "";// "投注方案：1-1-1-1 "
    public String buyTime = "";
    public String hmfaTypeDesc = "";
    public String hmfaStatusDesc = "";
    public String buyDetailTime = "";

    public int money;
    public double awardMoney;
    public int hmfaUserId;
    public int clientLotteryId;
    public int hmfaType;
    public int status;
    public int ensure;
    public int userId;
    public int copies;// 份数
    public int subScribe;

}
