package com.pelrorex.rainbow.bean;

import java.util.ArrayList;

/**
 * Same per-match fields as JCBasketballInfo but without the betting-selection state; matchInfo
 * holds the matches of one day when this object stands for a day.
 */
public class JCBasketballDrawInfo {

	public String dxfggResult;
	public String matchCode;
	public double fu;
	public double d;
	public double x;
	public double basePoint;
	
	//比赛玩法(JC指竞彩)
	public int type;
	public double rffu;
	public double rfsheng;
	public double rangFen;
	public String sfggResult;
	public String rfsfggResult;
	public String sfcggResult;	
	public double sheng;
	
	public String deployTime;//表面该场比赛做多少销售
	
	public String lastScore;
	public double g1115;//客胜11-15分
	public double g1620;//客胜16-20分
	public double g15;//客胜1-5分
	public double g2125;//客胜21-25分
	public double g26;//客胜26+分
	public double g610;//客胜6-10分
	public String  guestName;//客队
	public double h1115;//主胜11-15分
	public double h15;//主胜1-5分
	public double h1620;//主胜16-20分
	public double h2125;//主胜21-25分
	public double h26;//主胜26+分
	public double h610;//主胜6-10
	public String hostName;//主队
	public String issue;//彩期
	public int jcwId;//唯一ID
	public String leagueName;//联赛名
	public String matchDate;//比赛日期
		
	public String teamId;//唯一ID（犹如唯一编号）
	public int weekDay;//周几
	/**
	 * Only the outer per-day objects fill this list; the match objects inside it leave it empty.
	 */
	public ArrayList<JCBasketballDrawInfo> matchInfo=new ArrayList<JCBasketballDrawInfo>();
}
