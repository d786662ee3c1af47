/*
 * Describes a ticket from a store with its bet details. ticketDetail and ticketNumber both nest
 * further entries of this same type, one per listed match or number.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 *门店出票
 */

public class TicketDetailInfo extends BaseBean {

    public static final long serialVersionUID = 4682297658610277448L;

    public String agaistId;//对手ID
    public String betNumber;
    public String danma;//胆码
    public int lotteryId;//彩种ID
    public String matchType;//赛事
    public String spValue;//SP值
    public List<TicketDetailInfo> ticketDetail;//比赛列表
    public String ticketManner;//过关方式
    public int ticketMoney;//票面金额
    public int ticketMuliple;//投注倍数
    public List<TicketDetailInfo> ticketNumber;
    public int ticketStatus;//出票状态
    public String ticketTime;//出票时间
}
