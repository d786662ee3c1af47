/*
 * Holds one football lottery match result, or at day level a list of such matches in matchInfo.
 * doJingCaiFootBallGameResultData walks every day and every match in place. It replaces null
 * result text with an empty string and null odds with "0.00", then returns the same list it was
 * given.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

public class JCFootBallDrawInfo {

	public String bfResult;//比分结果
	public String bfSp;//比分赔率
	public String bqcResult;//半全场结果
	public String bqcSp;//半全场赔率
	public String dayOfWeekStr;//周几
	public String deployTime;//表面该场比赛做多少销售
	public String guestName;//客队名
	public String halfScore;//半场结果
	public String hostName;//主队名
	public String issue;//彩期
	public String lastScore;//终场比分
	public ArrayList<JCFootBallDrawInfo> matchInfo = new ArrayList<JCFootBallDrawInfo>();
	public String leagueName;//联赛名
	public String matchCode;//投注用

	public String matchTime;//比赛时间
	public String rate;//让球数
	public String rqSpfSp;//让球胜平负赔率
	public String rqspfResult;//让球胜平负结果
	public String spfResult;//胜平负结果
	public String spfSp;//胜平负赔率
	public String zjqResult;//总进球结果
	public String zjqSp;//总进球赔率

	/**
	 * Changes the passed objects instead of copying them. Only the matchInfo children are
	 * normalised, not the day entries, and every day's matchInfo must be non-null. An empty list
	 * returns at once.
	 */
	public static List<JCFootBallDrawInfo> doJingCaiFootBallGameResultData(List<JCFootBallDrawInfo> list){
		for (int i = 0; i < list.size(); i++) {
			ArrayList<JCFootBallDrawInfo> mdata = list.get(i).matchInfo;
			JCFootBallDrawInfo info;
			int lens = mdata.size();
			for (int j = 0; j < lens; j++) {
				info = mdata.get(j);
				info.hostName = info.hostName==null?"":info.hostName;//主队名
				info.issue = info.issue==null?"":info.issue;//彩期
				info.dayOfWeekStr = info.dayOfWeekStr==null?"":info.dayOfWeekStr;//周几
				info.leagueName = info.leagueName==null?"":info.leagueName;//联赛名
				info.matchTime = info.matchTime==null?"":info.matchTime;//比赛时间
				info.guestName = info.guestName==null?"":info.guestName;//客队名
				info.rate = info.rate==null?"":info.rate;//让球数
				info.lastScore = info.lastScore==null?"":info.lastScore;//终场比分
				info.spfResult = info.spfResult==null?"":info.spfResult;//胜平负结果
				info.rqspfResult = info.rqspfResult==null?"":info.rqspfResult;//让球胜负平
				info.zjqResult = info.zjqResult==null?"":info.zjqResult;//总进球结果
				info.halfScore = info.halfScore==null?"":info.halfScore;//半场结果
				info.bfResult = info.bfResult==null?"":info.bfResult;//比分结果
				info.bqcResult = info.bqcResult==null?"":info.bqcResult;//半全场结果

				//奖金
				info.spfSp = info.spfSp==null?"0.00":info.spfSp;//胜平负赔率
				info.rqSpfSp = info.rqSpfSp==null?"0.00":info.rqSpfSp;//让胜平负赔率
				info.bfSp = info.bfSp==null?"0.00":info.bfSp;//比分赔率
				info.bqcSp = info.bqcSp==null?"0.00":info.bqcSp;//半全场赔率
				info.zjqSp = info.zjqSp==null?"0.00":info.zjqSp;//总进球赔率
			}
		}
		return list;

	}
}
