/*
 * Describes one fund-flow entry: serial number, trade type, date, amount, in/out flag and balance.
 * isScheme and capitalflag choose which detail page opens, and list holds nested entries of the
 * same type.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;

/**
 * 资金明细item
 */
public class FundDetailsInfo extends BaseBean {

	public String serialNo = "";
	public int userId;
	public String desc = "";
	public int sourceId;
	public int tradeId;
	public String tradeType = "";
	public String tradeTypeDesc = "";
	public String tradeDate = "";
	public double tradeMoney;
	public int isIn;
	public double balance;

	public int isScheme;// 是否是方案的收入或者支出，1是，0否，为1则打开方案详情(与已购方案一致)
	public int capitalflag;// 为1则查看追号详情
	public ArrayList<FundDetailsInfo> list = new ArrayList<FundDetailsInfo>();

}
