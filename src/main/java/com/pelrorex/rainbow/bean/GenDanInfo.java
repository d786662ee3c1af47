/*
 * Carries one follower's copy-bet record: user name, total commission, winnings and copied amount.
 */
package com.pelrorex.rainbow.bean;

public class GenDanInfo extends BaseBean {
	private static final long serialVersionUID = -6775786779694536548L;

	// 用户名
	public String userName;

	// 跟单总佣金
	public double yongjin;
	// 中奖金额
	public double awardBets;
	// 跟单金额
	public double copyMoney;

	
}
