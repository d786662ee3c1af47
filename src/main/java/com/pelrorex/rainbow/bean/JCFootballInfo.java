/*
 * Holds one football match's odds strings and button selection state; the same class also serves
 * as a date group (matchInfo holds its matches) and as the outer container (matchData holds the
 * groups). doFootBallOneGameData must run first: it turns null odds into empty strings, splits the
 * "|"-separated odds into per-play arrays, builds the combined hunheSpStr array and gives each
 * match 54 unselected slots. The selection and SP methods then read selectedList and those arrays
 * up to buttonNum. The static helpers walk groups or selected matches to count them, check
 * single-pass odds and choose a play-type code (100, 99, 101, 97, 96 or 98).
 */
package com.pelrorex.rainbow.bean;

import android.text.TextUtils;

import com.pelrorex.rainbow.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class JCFootballInfo extends BaseBean{

	public static final long serialVersionUID = -7369904987497930112L;
	public String issue;
	public int processStatus;	//处理状态(是否取消):1 正常 0 取消;
	/**
	 * On a group object this lists the group's matches; on the outer object doFootBallOneGameData
	 * reassigns it to each group's list in turn, so afterwards it points at the last group's list.
	 */
	public ArrayList<JCFootballInfo> matchInfo = new ArrayList<JCFootballInfo>();
	public String deployTime;	//投注开始时间
	public String sellStopTime;	//投注结束时间
	/**
	 * Filled on the outer object only; each entry is a date group whose matchInfo
	 * doFootBallOneGameData prepares.
	 */
	public ArrayList<JCFootballInfo> matchData = new ArrayList<JCFootballInfo>();
	public ArrayList<String> betNumber = new ArrayList<String>();//竞彩球筐
	public ArrayList<String> league = new ArrayList<String>();
	public String hostTeam;	//主队名
	public String guestTeam;	//客队名称
	public String leagueColor;
	public String leagueName;
	public String matchDate;
	public String matchTime;
	public int againstType;
	public String hostTeamRankings; //主队排名
	public String guestTeamRankings; //客队排名
	public String awardSPavlue;//推荐奖金参考 ,
	public String againsthNum;
	public String passStatus; //投注过关方式:
	public String[] passStatusArr; //投注过关方式数组:
	public String spfSp;
	public String[] spfSpStr; //胜平负数组:
	public String rqspfSp;	//让胜平负sp值
	public String[] rqspfSpStr; //让胜平负数组:
	public String zjqSp; //总进球
	public String[] zjqSpStr;//总进球数组
	public String bqcSp;  //半全场
	public String[] bqcSpStr; //半全场数组
	public String bfSp;  //比分
	public String[] bfSpStr; //比分数组
	
	/******分割线**/
	
	public String singleRqspfSp; //单关让胜平负
	public String singleSpfSp; //单关胜平负
	public String singleZjqSp;//单关总进球
	public String singleBfSp;//单关 比分
	public String singleBqcSp; //单关半全场
	public String[] singleZjqSpStr;//总进球数组
	public String[] singleSpfSpStr; //胜平负数组:
	public String[] singleRqSpfSpStr; //让胜平负数组:
	public String[] singleBqcSpStr; //半全场数组
	public String[] singleBfSpStr; //比分数组
	
	
	/**
	 * doFootBallOneGameData splits this on commas into betCounterArray.
	 */
	public String betCounter = ""; //比赛场号 j_id
	public String[] betCounterArray;
	public String hunheSpStr[]; //混合投注操作后的数组
	public String concedeNum; //让胜负场数：concedeBallNum
	public String smallType; //小类:1. spf|spfdg 2.rqspf|rqspfdg 3.zjq|zjqdg 4.bf|bfdg  5.bqc|bqcdg 6.hhtz|hhtzdg
	/**
	 * doFootBallOneGameData restores this default when the value arrives empty, then splits it on
	 * commas into historyScoreArray.
	 */
	public String historyScore = "0,0,0"; //历史对战 半全场用#隔开,其他的用,隔开（主胜|平|主负）
	public String[] historyScoreArray;//历史对战 半全场用#隔开,其他的用,隔开（主胜|平|主负）
	public String shengSp;//胜的比分赔率:
	public String pingSp;
	public String meanSp;// 平均值sp值：0.0|0.0|0.0
	public String changCi; //场次：2016-122
	public long fsstopTime;  //系统时间时间戳（时间戳与时间戳之间的差值单位：后台算好差值，前台直接进行相加减），求租值,即剩余秒数
	public String info;//特殊比赛(任九对阵亚盘欧赔详情信息)
	public String fuSp;
	/**
	 * Upper bound of every selection loop, so selectedList must hold at least this many entries or
	 * get(i) throws IndexOutOfBoundsException. The mixed-play code splits the 54 slots into ranges
	 * 0-2, 3-5, 6-13, 14-22 and 23-53.
	 */
	public int buttonNum = 54;//一场比赛里面最多的数目
	/**
	 * 选中
	 */
	public ArrayList<Boolean> selectedList = new ArrayList<Boolean>();
	
	/**
	 * 是否可以胆码标志
	 */
	public boolean isCanDan=true;	
	/**
	 * 胆码的是否被选中
	 */
	public boolean isSelectedDan=false;
	
	public String selecValue = "";
	public String selecValueSp = "";//赔率对于界面显示投注内容列表
	public String danMa = "";//设胆,"1,1,0"表示选择,"0"表示不选中
	public String matchResult="";
	public String betNumberString="";//投注号码
	public String biFenGuanResult="";
	public boolean showBank=false;
	public long againstId;//对阵Id
	public JCFootballInfo(){};

	
    /**
     * 矩阵投注用  带胆没有胆码   
     * @param isCanDan
     * @param isSelectedDan
     * @param selectedList
     * @param anId
     * @param selecValue
     * @param selecValueS
     */
    public JCFootballInfo(boolean isCanDan, boolean isSelectedDan, ArrayList<Boolean> selectedList,  long anId,String selecValue,String selecValueS){
		// The flags are copied one by one into this object's own list, so later toggles on the
		// caller's list don't change this one.
		super();
		this.isCanDan = isCanDan;
		this.isSelectedDan = isSelectedDan;
		this.selecValue = selecValue;
		this.selecValueSp = selecValueS;
		this.selectedList.clear();
		for (int i = 0; i < selectedList.size(); i++) {
			if(selectedList.get(i)){
				this.selectedList.add(true);
			}else {
				this.selectedList.add(false);
			}
		}
		this.againstId=anId;
    }
	public String[] getSingleZjqSpStr() {
		return singleZjqSpStr;
	}

	public void setSingleZjqSpStr(String[] singleZjqSpStr) {
		this.singleZjqSpStr = singleZjqSpStr;
	}

	public String[] getSingleSpfSpStr() {
		return singleSpfSpStr;
	}

	public void setSingleSpfSpStr(String[] singleSpfSpStr) {
		this.singleSpfSpStr = singleSpfSpStr;
	}

	public String[] getSingleRqSpfSpStr() {
		return singleRqSpfSpStr;
	}

	public void setSingleRqSpfSpStr(String[] singleRqSpfSpStr) {
		this.singleRqSpfSpStr = singleRqSpfSpStr;
	}

	public String getAwardSPavlue() {
		return awardSPavlue;
	}

	public void setAwardSPavlue(String awardSPavlue) {
		this.awardSPavlue = awardSPavlue;
	}

	public String[] getZjqSpStr() {
		return zjqSpStr;
	}

	public void setZjqSpStr(String[] zjqSpStr) {
		this.zjqSpStr = zjqSpStr;
	}

	public String[] getRqspfSpStr() {
		return rqspfSpStr;
	}

	public void setRqspfSpStr(String[] rqspfSpStr) {
		this.rqspfSpStr = rqspfSpStr;
	}

	public String[] getSpfSpStr() {
		return spfSpStr;
	}

	public void setSpfSpStr(String[] spsSpStr) {
		this.spfSpStr = spsSpStr;
	}

	public String getHostTeamRankings() {
		return hostTeamRankings;
	}

	public void setHostTeamRankings(String hostTeamRankings) {
		this.hostTeamRankings = hostTeamRankings;
	}

	public String getGuestTeamRankings() {
		return guestTeamRankings;
	}

	public void setGuestTeamRankings(String guestTeamRankings) {
		this.guestTeamRankings = guestTeamRankings;
	}
	public long getAgainstId() {
		return againstId;
	}
	public void setAgainstId(long againstId) {
		this.againstId = againstId;
	}
	public String getLeagueName() {
		return leagueName;
	}
	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}
	public String getLeagueColor() {
		return leagueColor;
	}
	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
	}
	public String getAgainsthNum() {
		return againsthNum;
	}
	public void setAgainsthNum(String againsthNum) {
		this.againsthNum = againsthNum;
	}


	public String getHostTeam() {
		return hostTeam;
	}
	public void setHostTeam(String hostTeam) {
		this.hostTeam = hostTeam;
	}
	public String getGuestTeam() {
		return guestTeam;
	}
	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}
	
	public String getConcedeNum() {
		return concedeNum;
	}
	public void setConcedeNum(String concedeNum) {
		this.concedeNum = concedeNum;
	}

	public String getSmallType() {
		return smallType;
	}
	public void setSmallType(String smallType) {
		this.smallType = smallType;
	}
	public long getFsstopTime() {
		return fsstopTime;
	}
	public void setFsstopTime(long fsstopTime) {
		this.fsstopTime = fsstopTime;
	}
	public int getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(int processStatus) {
		this.processStatus = processStatus;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	/**
	 * Returns the comma-split array, not the betCounter string, and is null until
	 * doFootBallOneGameData has processed this match.
	 */
	public String[] getBetCounter() {
		return betCounterArray;
	}
	public String getBiFenGuanResult() {
		return biFenGuanResult;
	}
	public void setBiFenGuanResult(String dd) {
		biFenGuanResult = dd;
	}
	/**
	 * 处理竞彩日期列表
	 */

	public void doFootBallOneGameData() {
		// Each group's matches are normalised in place; an empty matchData leaves everything
		// untouched.
		for (int i = 0; i < matchData.size(); i++) {
			// Reassigns this object's own matchInfo; see the field note.
			matchInfo = matchData.get(i).matchInfo;
			for (int j = 0, len = matchInfo.size(); j < len; j++) {
				JCFootballInfo item = matchInfo.get(j);
				// Odds fields become "" rather than null so the splits below don't throw; "".split
				// returns a one-element array holding "".
				item.leagueColor = null == item.leagueColor ? "" : item.leagueColor;
				item.hostTeamRankings = null == item.hostTeamRankings ? "" : item.hostTeamRankings;
				item.guestTeamRankings = null == item.guestTeamRankings ? "" : item.guestTeamRankings;
				item.spfSp = null == item.spfSp ? "" : item.spfSp;
				item.rqspfSp = null == item.rqspfSp ? "" : item.rqspfSp;
				item.bfSp = null == item.bfSp ? "" : item.bfSp;
				item.zjqSp = null == item.zjqSp ? "" : item.zjqSp;
				item.bqcSp = null == item.bqcSp ? "" : item.bqcSp;
				// Mean SP falls back to three zero values, matching the "a|b|c" format.
				if (TextUtils.isEmpty(item.meanSp)) {
					item.meanSp = "0.0|0.0|0.0";
				}
				item.singleRqspfSp = null == item.singleRqspfSp ? "" : item.singleRqspfSp;
				item.singleSpfSp = null == item.singleSpfSp ? "" : item.singleSpfSp;
				item.singleZjqSp = null == item.singleZjqSp ? "" : item.singleZjqSp;
				item.singleBfSp = null == item.singleBfSp ? "" : item.singleBfSp;
				item.singleBqcSp = null == item.singleBqcSp ? "" : item.singleBqcSp;
				item.betCounter = null == item.betCounter ? "" : item.betCounter;
				// split drops trailing empty parts, so "1.5|3.2|" yields two entries, not three.
				try {
					item.spfSpStr = item.spfSp.split("\\|");
					item.rqspfSpStr = item.rqspfSp.split("\\|");
					item.zjqSpStr = item.zjqSp.split("\\|");
					item.bqcSpStr = item.bqcSp.split("\\|");
					item.bfSpStr = item.bfSp.split("\\|");

					item.singleZjqSpStr = item.singleZjqSp.split("\\|");
					item.singleSpfSpStr = item.singleSpfSp.split("\\|");
					item.singleRqSpfSpStr = item.singleRqspfSp.split("\\|");
					item.singleBqcSpStr = item.singleBqcSp.split("\\|");
					item.singleBfSpStr = item.singleBfSp.split("\\|");
					// passStatus gets no null default, so a null value throws here; the catch then
					// leaves historyScoreArray and betCounterArray unset for that item, while the
					// arrays split above are already assigned.
					item.passStatusArr = item.passStatus.split("\\|");
					if (TextUtils.isEmpty(item.historyScore)) {
						item.historyScore = "0,0,0";
					}
					item.historyScoreArray = item.historyScore.split(",");
					item.betCounterArray = item.betCounter.split(",");

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Joins the five plays in the order spf, rqspf, zjq, bqc, bf, so indexes run on
				// across plays: with spfSp "1.5|3.2|4.0" and rqspfSp "2.1|3.3|2.9", index 3 is
				// "2.1". getSpArr(98) returns this array.
				item.hunheSpStr = (item.spfSp + "|" + item.rqspfSp + "|" + item.zjqSp + "|" + item.bqcSp + "|" + item.bfSp)
						.split("\\|");
				item.selectedList = new ArrayList<Boolean>();
				// Fixed at 54 rather than buttonNum, so a buttonNum above 54 makes the selection
				// loops read past this list.
				for (int f = 0; f < 54; f++) {
					item.selectedList.add(false);
				}
				item.danMa = null == item.danMa ? "" : item.danMa;
				// Commas become line breaks, so "1:0,2:1" is shown on two lines.
				item.matchResult = null == item.matchResult ? ""
						: item.matchResult.replace(",", "\n");
				item.awardSPavlue = null == item.awardSPavlue ? "" : item.awardSPavlue;
			}

		}
	}
	
    public int getButtonNum() {
		return buttonNum;
	}

	public void setButtonNum(int buttonNum) {
		this.buttonNum = buttonNum;
	}


    
    /**
	 * 判断是否用数字被选中
	 * @return
	 */
	public boolean hasSelected(){
		// Stops at the first selected slot among the first buttonNum.
		for(int i=0;i<buttonNum;i++){
			if(selectedList.get(i)){
				return true;
			}
		}
		return false;
	}
	
	public void clearSelected(){
		for(int i=0;i<buttonNum;i++){
			selectedList.set(i, false);
		}
	}
	
	/**
	 * 获取选择的项数目
	 * @return
	 */
	public int getSelectedNum(){
		int total = 0;
		for(int i=0;i<buttonNum;i++){
			if(selectedList.get(i)){
				total++;
			}
		}
		return total;
	}
	
	/**
	 * 获取混合投注最小赔率
	 * @return
	 */
	public double getMixSPValue(int playType)
	{
		String[] spArray = getSpArr(playType); //如果选择混合投注，
		ArrayList<Boolean> selectedList = this.selectedList;	//初始化所有的spValue值
		// Large start value so any parsed SP is smaller; with nothing selected the method returns
		// 1000000000.
		double minSpValue = 1000000000;
		for (int i = 0; i < buttonNum; i++) {
			// The && short-circuits, so only selected slots are parsed; a selected index beyond
			// spArray's length throws. Example: slots 0 and 2 selected over "1.50|3.20|4.10" give
			// 1.50 here and 4.10 from getMaxSPValue.
			if (selectedList.get(i) && minSpValue > Double.parseDouble(spArray[i])) {
				minSpValue = Double.parseDouble(spArray[i]);
			}
		}		
		return minSpValue;
	}
	
	/**
	 * 最大Sp值
	 * @param playType
	 * @return
	 */
	public double getMaxSPValue(int playType)
	{
		String[] spArray = getSpArr(playType); //如果选择混合投注，
		ArrayList<Boolean> selectedList = this.selectedList;	//初始化所有的spValue值
		// Returns 0 when no slot is selected.
		double maxSpValue = 0;
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i) && maxSpValue < Double.parseDouble(spArray[i])) {
				maxSpValue = Double.parseDouble(spArray[i]);
			}
		}		
		return maxSpValue;
	}
	
	/**
	 * 根据玩法类型获取sp数组
	 * @param playType
	 * @return
	 */
	public String[] getSpArr(int playType)
	{
		// An unknown playType returns this empty array; a known one returns whatever array
		// doFootBallOneGameData stored, which is null before that has run.
		String[] spArray = new String[0];
		switch (playType) {
		case 100:  //如果选择了胜平负，
			spArray = spfSpStr;
			break;
		case 99: //让胜平负
			spArray = rqspfSpStr;
			break;
		case 101: //总进球
			spArray = zjqSpStr;
			break;
		case 97: //半全场
			spArray = bqcSpStr;
			break;
		case 96: //比分
			spArray = bfSpStr;
			break;
		case 98: //混合投注
			spArray = hunheSpStr;
			break;

		default:
			break;
		}
		return spArray;
	}

	/**
	 * 获取注数(混合玩法时适用) 最多4串4  4串6  4串11  4串15
	 * @return
	 */
	public int  getZhuNum() {
		// Counts selections in slots 0-3 and 4-7 and multiplies them: slots 0, 1 and 5 selected
		// give 2 * 1 = 2.
		int a = 0, b = 0;
		for (int i = 0; i < 4; i++) {
			if (selectedList.get(i)) {
				a++;
			}
		}
		for (int j = 4; j < 8; j++) {
			if (selectedList.get(j)) {
				b++;
			}
		}
		return a * b;
	}

	/**
	 * 获取注数(混合玩法时适用)  最多3串3  3串4  3串7  3串8
	 * @return
	 */
	public int  getBanZhuNum() {
		// Same product over slots 0-2 and 3-5: two in the first range and three in the second give
		// 6.
		int a = 0, b = 0;
		for (int i = 0; i < 3; i++) {
			if (selectedList.get(i)) {
				a++;
			}
		}
		for (int j = 3; j < 6; j++) {
			if (selectedList.get(j)) {
				b++;
			}
		}
		return a * b;
	}
	/**
	 * 获取选中的比赛数目
	 * @param betListData
	 * @return
	 */
	public static int getSelectGameNum(ArrayList<JCFootballInfo> betListData) {
		// Counts matches across all groups of betListData that have any selection, not the number
		// of selected buttons.
		int selectedGameNum = 0;
		for (int i = 0; i < betListData.size(); i++) {
			ArrayList<JCFootballInfo> matchInfo = betListData.get(i).matchInfo;
			for (JCFootballInfo jcFootballInfo : matchInfo) {
				if(jcFootballInfo.hasSelected())
				{
					selectedGameNum++;
				}
			}
		}
		return selectedGameNum;
	}
	
	/**
	 * 获取选中的比赛列表
	 * @param betListData
	 * @return
	 */
	public static ArrayList<JCFootballInfo> getSelectGameList(ArrayList<JCFootballInfo> betListData) {
		// Adds the same match objects, not copies, so changes made through the returned list show
		// in the groups.
		ArrayList<JCFootballInfo> selectedGameList = new ArrayList<JCFootballInfo>();
		for (int i = 0,length = betListData.size(); i < length; i++) {
			ArrayList<JCFootballInfo> matchInfo = betListData.get(i).matchInfo;
			for (JCFootballInfo jcFootballInfo : matchInfo) {
				if(jcFootballInfo.hasSelected())
				{
					selectedGameList.add(jcFootballInfo);
				}
			}
		}
		return selectedGameList;
	}
	
	
	/**检查是不是全部都是可以单关的,胜平负 是否可以单关采用单关胜平的sp来判断  让胜平负 单关sp判断
	 * 半全场 总进球  比分类似
	 * 混合投注有两个结果
	 * @param selectGamelist
	 * @param playType
	 * @return  结果 0   是否都可以单关  结果 1   是否都不可以单关
	 */
	public static Boolean[] isSelectedSinglePass(ArrayList<JCFootballInfo> selectGamelist,int playType) {
		// result0 becomes true once a selected match has non-empty single-pass odds for the play;
		// result1 once one has empty odds. A flag is never reset once set, so both can be true; an
		// unknown playType returns {false, false}. Example: two selected matches for 100, one with
		// singleSpfSp "1.8|3.1|4.0" and one with "", give {true, true}.
		boolean result0 = false;
		boolean result1 = false;
		for (JCFootballInfo jcFootballInfo : selectGamelist) {
			switch (playType) {
			case 100: //胜平负
				// The !result guards make each flag latch: once result1 is true, further
				// empty-odds matches skip both branches.
				if(TextUtils.isEmpty(jcFootballInfo.singleSpfSp) && !result1)
				{
					result1 = jcFootballInfo.hasSelected();
				}
				else if(!TextUtils.isEmpty(jcFootballInfo.singleSpfSp) && !result0)
				{
					result0 = jcFootballInfo.hasSelected();
				}
				break;
			case 99: //让胜平负
				if(TextUtils.isEmpty(jcFootballInfo.singleRqspfSp) && !result1)
				{
					result1 = jcFootballInfo.hasSelected();
				}
				else if(!TextUtils.isEmpty(jcFootballInfo.singleRqspfSp) && !result0)
				{
					result0 = jcFootballInfo.hasSelected();
				}
				break;
			case 101: //总进球
				if(TextUtils.isEmpty(jcFootballInfo.singleZjqSp) && !result1)
				{
					result1 = jcFootballInfo.hasSelected();
				}
				else if(!TextUtils.isEmpty(jcFootballInfo.singleZjqSp) && !result0)
				{
					result0 = jcFootballInfo.hasSelected();
				}
				break;
			case 97: //半全场
				if(TextUtils.isEmpty(jcFootballInfo.singleBqcSp) && !result1)
				{
					result1 = jcFootballInfo.hasSelected();
				}
				else if(!TextUtils.isEmpty(jcFootballInfo.singleBqcSp) && !result0)
				{
					result0 = jcFootballInfo.hasSelected();
				}
				break;
			case 96: //比分
				if(TextUtils.isEmpty(jcFootballInfo.singleBfSp) && !result1)
				{
					result1 = jcFootballInfo.hasSelected();
				}
				else if(!TextUtils.isEmpty(jcFootballInfo.singleBfSp)&& !result0)
				{
					result0 = jcFootballInfo.hasSelected();
				}
				break;
			case 98: //混合投注
				// For mixed play each selected slot is checked against the single-pass odds of its
				// own range: 0-2 singleSpfSp, 3-5 singleRqspfSp, 6-13 singleZjqSp, 14-22
				// singleBqcSp, 23-53 singleBfSp.
				for (int i = 0; i < jcFootballInfo.buttonNum; i++) {
					//胜平负判断  采用的是单关胜平负来判断的
					if( jcFootballInfo.selectedList.get(i) && i < 3){
						if(TextUtils.isEmpty(jcFootballInfo.singleSpfSp) && !result1)
						{
							result1 = jcFootballInfo.hasSelected();
						}
						else if(!TextUtils.isEmpty(jcFootballInfo.singleSpfSp) && !result0)
						{
							result0 = jcFootballInfo.hasSelected();
						}
					}
					//让胜平负
					else if( jcFootballInfo.selectedList.get(i) && i > 2 && i < (2+4))
					{
						if(TextUtils.isEmpty(jcFootballInfo.singleRqspfSp) && !result1)
						{
							result1 = jcFootballInfo.hasSelected();
						}
						else if(!TextUtils.isEmpty(jcFootballInfo.singleRqspfSp)&& !result0)
						{
							result0 = jcFootballInfo.hasSelected();
						}
					}
					//总进球 (采用的是单关总进球判断的 如果选择的总进球有一个不能单关，那就是有一场不能单关，不为0，双数的原因)
					else if( jcFootballInfo.selectedList.get(i) && i > 5 && i < (2+4+8))
					{
						if(TextUtils.isEmpty(jcFootballInfo.singleZjqSp) && !result1)
						{
							result1 = jcFootballInfo.hasSelected();
						}
						else if(!TextUtils.isEmpty(jcFootballInfo.singleZjqSp) && !result0)
						{
							result0 = jcFootballInfo.hasSelected();
						}
					}
					else if( jcFootballInfo.selectedList.get(i) && i > 13 && i < (2+4+8+9))
					{
						//半全场
						if(TextUtils.isEmpty(jcFootballInfo.singleBqcSp) && !result1)
						{
							result1 = jcFootballInfo.hasSelected();
						}
						else if(!TextUtils.isEmpty(jcFootballInfo.singleBqcSp) && !result0)
						{
							result0 = jcFootballInfo.hasSelected();
						}
					}
					else if( jcFootballInfo.selectedList.get(i) && i > 22 && i < (2+4+8+9+31))
					{
						//比分
						if(TextUtils.isEmpty(jcFootballInfo.singleBfSp) && !result1)
						{
							result1 = jcFootballInfo.hasSelected();
						}
						else if(!TextUtils.isEmpty(jcFootballInfo.singleBfSp) && !result0)
						{
							result0 = jcFootballInfo.hasSelected();
						}
					}
				}
				break;
			default:
				break;
			} 
			
		}
		
		return new Boolean[]{result0,result1};
	}
	
	/**
	 * 根据已选比赛判断玩法类型，选了多种玩法时为混合投注
	 * @return 玩法类型
	 */
	public static int judgeWanfaType() {
		// Reads the application-wide list from AppApplication and treats it as date groups, so
		// only matches with a selection take part.
		ArrayList<JCFootballInfo> selectGamelist = getSelectGameList(AppApplication.getInstance()
				.getLstGuoGuan());
		// Counts distinct slot ranges seen across all selected matches; t1 to t5 mark ranges
		// already counted so repeat picks in one range count once.
		int wanfaNum = 0;
		boolean t1 = false;//用来计算同为让胜平负这样的混合投注 胜平负里面有两个t t2同
		boolean t2 = false;//同1
		boolean t3 = false;//同1
		boolean t4 = false;//同1
		boolean t5 = false;//同1
		for (JCFootballInfo jcFootballInfo : selectGamelist) {

			List<Boolean> selectedTouzhuNum = jcFootballInfo.selectedList;
			// Iterates the list's real size instead of buttonNum, so it follows however many slots
			// the match holds.
			for (int i = 0; i < selectedTouzhuNum.size(); i++) {
				// 胜平负判断
				if (selectedTouzhuNum.get(i) && i < 3 && !t1) {
					t1 = true;
					wanfaNum++;
				}
				// 让胜平负
				else if (selectedTouzhuNum.get(i) && i > 2 && i < (2 + 4) && !t2) {
					t2 = true;
					wanfaNum++;
				}
				// 总进球
				else if (selectedTouzhuNum.get(i) && i > 5 && i < (2 + 4 + 8) && !t3) {
					t3 = true;
					wanfaNum++;
				} else if (selectedTouzhuNum.get(i) && i > 13 && i < (2 + 4 + 8 + 9) && !t4) {
					// 半全场
					t4 = true;
					wanfaNum++;
				} else if (selectedTouzhuNum.get(i) && i > 22 && i < (2 + 4 + 8 + 9 + 31) && !t5) {
					// 比分
					t5 = true;
					wanfaNum++;
				}
				//混合投注
				if(wanfaNum>1){
					// Returns as soon as a second range appears, even if the two picks are on
					// different matches: slot 1 on one match and slot 4 on another give 98.
					return 98;
				}
			}

		}

		// Exactly one range was seen here, so its code is returned: only slot 7 selected gives
		// 101.
		if(t1)
			return 100; //胜平负
		if(t2)
			return 99; //让胜平负
		if(t3)
			return 101; //总进球
		if(t4)
			return 97; //半全场
		if(t5)
			return 96; //比分
		// Reached only when nothing is selected, which also yields the mixed-play code.
		return 98; //混合投注
	}


}
