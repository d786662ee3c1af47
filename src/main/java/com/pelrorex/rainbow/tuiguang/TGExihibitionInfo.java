/*
 * Data bean for the promotion summary response: user counts, money totals and rebate lines, whose
 * getter rewrites each line in place into display text.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.caipiao.LotteryUtil;

import java.util.List;

public class TGExihibitionInfo extends BaseBean {

    public static final long serialVersionUID = -9013338186260273212L;

    public int userId;
    public String userName;
    public int grade;
    public long startTime;
    public int parentId;
    public int status;
    public int userCount;
    public int buyUserCount;
    public double sumMarketMoney;
    public double sumHireMoney;
    public double hireMoney;
    public double hireMoneyToBancel;
    public List<String> rebateList;

    /**
     * Each raw entry is a numeric type id, "|" and a value. For "7|5", type is "7", and the text
     * becomes LotteryUtil's name for 7 followed by "|5", then "name： 5%". The stored list is
     * changed in place and returned. A non-numeric id makes parseInt throw NumberFormatException,
     * and a null list throws on size().
     */
    public List<String> getRebateList() {
        for (int i = 0; i < rebateList.size(); i++) {
            String text = rebateList.get(i);
            String[] stringArr = text.split("\\|");
            String type = stringArr[0];
            text = LotteryUtil.getLotteryNameById(Integer.parseInt(type)) + text.substring(type.length());
            text = text.replace("|", "： ") + "%";
            rebateList.set(i, text);
        }
        return rebateList;
    }
}
