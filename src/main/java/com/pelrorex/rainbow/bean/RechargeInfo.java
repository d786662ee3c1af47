/*
 * Describes one recharge option with amount limits and per-platform availability flags, and
 * doubles as a container whose payList holds the options.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

public class RechargeInfo extends BaseBean {
	public static final long serialVersionUID = 799578701029336691L;
	public double lowerLimit;// 最小充值金额
	public double upperLimit;// 最大充值金额
	public List<RechargeInfo> payList;
	public String payUrlType;
	public int payId;
	public String codeUrl;
	public int pc;// 1：可用 0：不可用
	public int iphone;
	public int android;
	public int h5;
	public String payName;// 充值方式名称
	public String describe;// 描述；
	public String codeImage;// 二维码图片地址
	public String imageType;// 可空，二维码充值要显示的格式
	public int sort;// 排序
}
