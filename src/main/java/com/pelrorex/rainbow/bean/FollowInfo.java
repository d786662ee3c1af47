/*
 * Rows for a user's followed schemes and expert list. The same type serves as both the container
 * and the rows in its two lists.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能：</b>我的跟单<br>
 */
public class FollowInfo extends BaseBean {
    public static final long serialVersionUID = 3529511972658050000L;

    public String serialNo;
    public String manner;
    public String lotteryName;
    public String imgUrl;
    public String description;
    public String userName;
    public String stopTime;
    public String passway;
    public String yjMoney;
    public String awardBets;

    public double userAward;
    public int minCopyMoney;
    public int vip;
    public int copyMoney;
    public int isOpen;
    public int userId;
    public int count;
    public int copyUserCount;
    public int multiple;
    public int copyCharge;
    public int money;
    public int status;
    public int lotteryId;
    public int copyVipMul;
    public int winDays;
    public int winFive;

    /**
     * Both lists start empty, so a response without them still gives iterable lists; the two are
     * filled independently.
     */
    public List<FollowInfo> copySchemeList = new ArrayList<>();
    public List<FollowInfo> superManlist = new ArrayList<>();

}
