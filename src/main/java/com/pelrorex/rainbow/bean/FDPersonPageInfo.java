/*
 * Profile header of an expert's follow page: name, image, win rate, award, fan and follow counts,
 * follow state and recentState list.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * <b>功能：</b>专家跟单主页个人信息<br>
 *  
 */
public class FDPersonPageInfo extends BaseBean {
	public static final long serialVersionUID = 6941206451027206439L;

	public double winRate;
	public String userName;
	public double userAward;
	public int fansCount;
	public String imgUrl;
	public int followCount;
	public int fqCount;
	public int vip;
	public boolean isFans;
	public int userId;
	public int followState;
	public List<Integer> recentState;


}
