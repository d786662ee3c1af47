/*
 * One day's summary row, with date, consumer count, spend and commission as strings; as the
 * response, reportList carries the rows.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.bean.BaseBean;

import java.util.List;

public class YJReportFormInfo extends BaseBean {
	public static final long serialVersionUID = 5097598339620319450L;
	
	public String date;//日期
	public String countUser;//消费人数
	public String countMoney;//消费金额
	public String commBlance;//佣金
	
	public List<YJReportFormInfo> reportList;
}
