package com.pelrorex.rainbow.bean;

import java.util.List;

public class MyFollowInfo extends BaseBean{
	
	public static final long serialVersionUID = -4802382676800075618L;
	public String  buyTime;//参与时间
	/**
	 * Boxed fields stay null when the source omits them, so unboxing them can throw
	 * NullPointerException.
	 */
	public List<AgainstVOListBean> againstVOList;
	public Double awardMoney;//中奖金额
	public String multiple ;// 投注倍数
	public Long copies ;// 总份数
	public String description ;// 方案描述
	public String hmfaContent ;// 合买方案简介
	public Long hmfaUserId ;// 合买方案发起人
	public String hmfaUserName ;// 合买方案发起人昵称
	public String issue;
	public String manner ;// 玩法
	public Double money ;// 总金额
	public String serialNo ;// 方案号
	public int status ;// 方案状态
	public String stopTime ;// 结束时间
	public Long userId ;// 方案发起人
	public double activityAward;//活动奖金，人民币
	public int clientLotteryId;
	public String awardNumber ;
	public boolean open;//是否已经开奖，true：已开奖，false：未开奖
}
