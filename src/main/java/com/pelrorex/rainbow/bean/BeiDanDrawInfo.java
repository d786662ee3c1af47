/*
 * Draw results for one game type. The outer object carries count, issue and issuelist, and each
 * per-match row in matchInfo is itself a BeiDanDrawInfo holding that match's result strings.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能：</b>开奖信息<br>
 */
public class BeiDanDrawInfo extends BaseBean {
    public static final long serialVersionUID = 1343959223822510625L;
    public int count;// 期号数量
    public int issue;
    public List<BeiDanDrawInfo> matchInfo = new ArrayList<>();// 期号信息
    public List<String> issuelist = new ArrayList<>();
    public String zongjinqiu;
    public String rangqiu;
    public String deployTime;
    public String matchTime;
    public String matchName;
    public String mainDu;
    public String guestDu;
    public String rangQiuShu;
    public String mathNum;
    public String shangxiapan;
    public String banquanchang;
    public String bifen;
    public String quanbifen;
    public String shangbifen;
    public String dayOfWeekStr;

}
