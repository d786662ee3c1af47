/*
 * One consumer's spend row in the detail list; as the response wrapper, its list field carries the
 * rows.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.bean.BaseBean;

import java.util.List;

public class YJReportFormDetailInfo extends BaseBean {
	public static final long serialVersionUID = 5097598339620319450L;
	
	public String sumMarketMoney;	//消费金额
	public String userNickName;	//消费者
	public String imgurl;		//头像
	
	public List<YJReportFormDetailInfo> list;
}
