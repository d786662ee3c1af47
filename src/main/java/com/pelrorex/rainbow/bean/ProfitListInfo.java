package com.pelrorex.rainbow.bean;

import java.util.List;

public class ProfitListInfo extends BaseBean{
	
	public static final long serialVersionUID = 2115694519381789240L;
	/**
	 * 0 means not followed and 1 means following.
	 */
	public int followState;//是否已经关注 0：未关注 1 正在关注
	public List<ProfitListInfo> userList;
	public String userId; //用户id
	public String userNickName ;// 昵称
	public String imgUrl ;// 头像
	public String grade ;// 等级ID
	public String rate ;// 盈利率
	public String sumDays ;// 最近30天合买
	public int hmfaCount ;// 合买成功次数
	public boolean fans;
}
