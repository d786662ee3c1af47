/*
 * One scheme on an expert's follow page: author, money, copy terms, status and times. The scheme's
 * matches are in againstVOList, whose getters format picks and results.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * <b>功能：</b>专家跟单主页跟单信息<br>
 */
public class FDPerPageFollowInfo extends BaseBean {
    public String serialNo;
    public String userName;
    public int copyUserCount;
    public String imgUrl;
    public double copyMoney;
    public double awardBets;
    public int copyVipMul;
    public double copyCharge;
    public double money;
    public int lotteryId;
    public String lotteryName;
    public int clientLotteryId;
    public double yjMoney;
    public int multiple;
    public int userId;
    public int minCopyMoney;
    public String awardNumber;
    public String fqTime;
    public String stopTime;
    public double userAward;
    public String passway;
    public String deployTime;
    public String issue;
    public String hmfaContent;
    public String manner;
    public int matchCount;
    /**
     * Nested entries of this same type; nothing here fills it.
     */
    public List<FDPerPageFollowInfo> matchInfo;
    public int vip;
    public double activityAward;
    public int isOpen;
    public int status;
    public String description;
    /**
     * Each match row here formats its own picks and results through getBetNumber and
     * getMatchResult.
     */
    public List<AgainstVOListBean> againstVOList;


}
