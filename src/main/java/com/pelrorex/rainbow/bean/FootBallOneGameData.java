/*
 * Holds one football match's betting data and, at the top level, the grouped list of all matches,
 * turning server strings separated by '|' into odds arrays and tracking which option buttons the
 * user has picked. A top-level instance keeps groups in matchData, and each group's matchInfo
 * holds the individual matches. doFootBallOneGameData must run once after parsing: it defaults
 * null strings, splits them into the ...SpStr arrays and fills both selection lists. After that,
 * the selection methods read selectedList (pass play) or singleSelectedList (single play) up to
 * buttonNum, and getSpArr or getSingleSpArr supply the odds arrays that getMixSPValue and
 * getMaxSPValue compare.
 */
package com.pelrorex.rainbow.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class FootBallOneGameData extends BaseBean{
	
	public static final long serialVersionUID = -7369904987497930112L;
	public int processStatus;			//0-未开售  1-销售中 2-截止
	public String info;				//比分显示
	/**
	 * Starts as "" so the split in doFootBallOneGameData works; that split fills betCounterArray,
	 * which getBetCounter returns.
	 */
	public String betCounter = "";				//投注计数器
	public String[] betCounterArray;				//投注计数器
	public long fsstopTime;		//方案截止时间
	public String deployTime;		//配置截止时间
	public String sellStopTime;		//停售时间
	public String issue;				//期号
	public String matchDate;		//比赛日期
	public String matchTime;		//比赛时间
	public String changCi;			//场次
	public String leagueColor;                  //比赛颜色
	public long againstId;			//比赛场次 唯一的长ID
	public String leagueName;		//联赛名称
	public String againsthNum;		//对战场次
	public String hostTeam;			//主队名
	public String hostTeamRankings;	//主队排名
	public String guestTeamRankings;//客队排名
	public String guestTeam;		//客队名
	public String concedeNum;		//让球头数
	/**
	 * Split on ',' into historyScoreArray, so the default yields three entries;
	 * doFootBallOneGameData restores this default when the value is empty.
	 */
	public String historyScore = "0,0,0";		//历史比分
	public String[] historyScoreArray; //历史比分
	public String spfSp;			//胜平负sp值
	public String rqspfSp;			//让球胜平负
	public String bfSp;				//比分	
	public String zjqSp;			//总进球Sp值
	public String bqcSp;			//半全场Sp值
	public String meanSp;			//主平客sp
	
	public String singleRqspfSp;			//让球胜平负
	public String singleBfSp;				//比分	
	public String singleZjqSp;			//总进球Sp值
	public String singleSpfSp;			//胜平负
	public String singleBqcSp;			//半全场Sp值
	
	
	/**
	 * Each array is filled by doFootBallOneGameData by splitting the matching String field on '|';
	 * an empty field gives a one-element array holding "", and the array stays null until that
	 * method runs.
	 */
	public String[] spfSpStr;			//过关胜平负sp值
	public String[] rqspfSpStr;			//过关让球胜平负
	public String[] bfSpStr;				//过关比分	
	public String[] zjqSpStr;			//过关总进球Sp值
	public String[] bqcSpStr;			//过关半全场Sp值
	
	/**
	 * getSingleSpArr returns these for single play; its codes 96, 97, 99, 100 and 101 map here,
	 * and any other code falls back to the pass arrays.
	 */
	public String[] singleRqSpfSpStr;			//单场让球胜平负
	public String[] singleBfSpStr;				//单场比分	
	public String[] singleZjqSpStr;			//单场总进球Sp值
	public String[] singleSpfSpStr;			//单场胜平负
	public String[] singleBqcSpStr;			//单场半全场Sp值
	
	public String pingSp;			//平sp
	public String fuSp;				//负sp
	public String shengSp;//胜sp
	/**
	 * Bounds every selection loop below, so both selection lists must hold at least this many
	 * entries before those methods are called.
	 */
	public int buttonNum = 3;//按钮的个数
	public String smallType;//说明是哪一个区
	/**
	 * Concatenation of the five pass strings, split on '|'; getSpArr returns it for code 98.
	 */
	public String[]hunheSpStr;//混合的值，供串关的时候使用
	public String awardSPavlue;//开奖SP值
	

	/**
	 * A top-level instance uses matchData as its groups, and each group uses matchInfo as its list
	 * of matches; the counting helpers walk both levels in that order.
	 */
	public ArrayList<FootBallOneGameData> matchInfo = new ArrayList<FootBallOneGameData>();//比赛单场信息
	public ArrayList<FootBallOneGameData> matchData = new ArrayList<FootBallOneGameData>();//所有赛事汇聚信息
	
	public boolean isCanDan;                //设胆是否可选
	public boolean isSelectedDan;           //是否设胆
	public ArrayList<String> betNumber = new ArrayList<String>();	//需要显示在"投注在"中的所有信息
	public String singleSelecValue = "";     //二维码选中信息 (单)
	public String selecValue = "";           //二维码选中信息
	public ArrayList<String> league = new ArrayList<String>();        //联赛过滤
	public String danMa = "";
	public String matchResult = "";
	public String betNumberString = "";
	public int againstType;             //1-上单 2-下单  3-全部
	public String biFenGuanResult = "";     //比分官结果集
	
	public boolean showBank = false;      //是否显示保本计算器
	
	/**
	 * The 54 is only the initial capacity, so the list is empty until the constructor or
	 * doFootBallOneGameData adds entries.
	 */
	public ArrayList<Boolean> selectedList = new ArrayList<Boolean>(54);
	
	public ArrayList<Boolean> singleSelectedList = new ArrayList<Boolean>(54);
	
	
	/**
	 * Matches built this way start with a banker choice allowed and not set.
	 */
	public FootBallOneGameData(){
		isCanDan = true;
		isSelectedDan = false;
	}
	/**
	 * 初始化
	 * @param isCanDan
	 * @param isSelectedDan
	 * @param box
	 * @param againstId
	 */
	public FootBallOneGameData(boolean isCanDan, boolean isSelectedDan,
			ArrayList<Boolean> box , long againstId,ArrayList<Boolean> singleBox,String selValue,String singleSelValue){
		this.isCanDan = isCanDan;
		this.isSelectedDan = isSelectedDan;
		this.selecValue = selValue;
		this.singleSelecValue = singleSelValue;
		selectedList.clear();
		singleSelectedList.clear();
		// box's size is used for both loops, so singleBox must be at least as long as box or get
		// throws IndexOutOfBoundsException; both lists get this instance's own copies of the
		// flags.
		int size = box.size();
		for (int i = 0; i < size; i++) {
			if(box.get(i)){
				selectedList.add(true);
			}else{
				selectedList.add(false);
			}
		}
		
		for (int i = 0; i < size; i++) {
			if(singleBox.get(i)){
				singleSelectedList.add(true);
			}else{
				singleSelectedList.add(false);
			}
		}
		this.againstId = againstId;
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
	/**
	 * @return awardSPavlue
	 */
	public String getAwardSPavlue() {
		return awardSPavlue;
	}
	/**
	 * @param awardSPavlue the awardSPavlue to set
	 */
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
	public void setSpfSpStr(String[] spfSpStr) {
		this.spfSpStr = spfSpStr;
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
	 * Returns the split array, not the betCounter string, and is null until doFootBallOneGameData
	 * has run on this item.
	 */
	public String[] getBetCounter() {
		return betCounterArray;
	}
	public String getBiFenGuanResult() {
		return biFenGuanResult;
	}
	public void setBiFenGuanResult(String biFenGuanResult) {
		this.biFenGuanResult = biFenGuanResult;
	}
	/**去除null值**/
	public void doFootBallOneGameData(){
		// Each pass reassigns this.matchInfo to the current group's list, so once the loop ends it
		// refers to the last group's list; when matchData is empty, matchInfo is left unchanged.
		for (int i = 0; i < matchData.size(); i++) {
			matchInfo = matchData.get(i).matchInfo;
			int size = matchInfo.size();
			for (int j = 0; j < size; j++) {
				FootBallOneGameData fbd = matchInfo.get(j);
				fbd.leagueColor = fbd.leagueColor == null?"":fbd.leagueColor;
				fbd.hostTeamRankings = fbd.hostTeamRankings ==null?"":fbd.hostTeamRankings;
				fbd.guestTeamRankings = fbd.guestTeamRankings ==null?"":fbd.guestTeamRankings;
				fbd.spfSp = fbd.spfSp == null?"":fbd.spfSp;
				fbd.rqspfSp = fbd.rqspfSp == null?"":fbd.rqspfSp;
				fbd.bfSp = fbd.bfSp == null?"":fbd.bfSp;
				fbd.zjqSp = fbd.zjqSp == null?"":fbd.zjqSp;
				fbd.bqcSp = fbd.bqcSp == null?"":fbd.bqcSp;
				fbd.meanSp=TextUtils.isEmpty(fbd.meanSp)?"0.0|0.0|0.0":fbd.meanSp;//默认平均sp值：胜|平|负
				
				fbd.singleRqspfSp = fbd.singleRqspfSp == null?"":fbd.singleRqspfSp;
				fbd.singleSpfSp = fbd.singleSpfSp == null?"":fbd.singleSpfSp;
				fbd.singleZjqSp = fbd.singleZjqSp == null?"":fbd.singleZjqSp;
				fbd.singleBfSp = fbd.singleBfSp == null?"":fbd.singleBfSp;
				fbd.singleBqcSp = fbd.singleBqcSp == null?"":fbd.singleBqcSp;
				fbd.betCounter = fbd.betCounter == null?"":fbd.betCounter;
				
				// The earlier null defaults keep these splits from meeting null. If one split
				// throws anyway, the rest of the block is skipped for this match only, and the
				// loop goes on to the next match.
				try {
					fbd.spfSpStr = fbd.spfSp.split("\\|");
					fbd.rqspfSpStr = fbd.rqspfSp.split("\\|");
					fbd.zjqSpStr = fbd.zjqSp.split("\\|");
					fbd.bqcSpStr = fbd.bqcSp.split("\\|");
					fbd.bfSpStr = fbd.bfSp.split("\\|");
					
					
					fbd.singleZjqSpStr = fbd.singleZjqSp.split("\\|");
					fbd.singleSpfSpStr = fbd.singleSpfSp.split("\\|");
					fbd.singleRqSpfSpStr = fbd.singleRqspfSp.split("\\|");
					fbd.singleBqcSpStr = fbd.singleBqcSp.split("\\|");
					fbd.singleBfSpStr = fbd.singleBfSp.split("\\|");
					
					fbd.historyScore=TextUtils.isEmpty(fbd.historyScore)?"0,0,0":fbd.historyScore;//为空时默认给个0,0,0
					fbd.historyScoreArray = fbd.historyScore.split(",");
					fbd.betCounterArray = fbd.betCounter.split(",");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Java's split drops trailing empty strings, but empty fields before a filled one
				// still take a slot. For example, spfSp "1.5|3.2|4.0" with the other four fields
				// "" gives "1.5|3.2|4.0||||", which splits to three entries. With spfSp "" and
				// rqspfSp "a|b|c", the result is ["", "a", "b", "c"].
				fbd.hunheSpStr=(fbd.spfSp+"|"+fbd.rqspfSp+"|"+fbd.zjqSp+"|"+fbd.bqcSp+"|"+fbd.bfSp).split("\\|");
				
				// Each call appends 54 more false entries to both lists, so a freshly parsed match
				// ends with exactly 54 per list.
				for (int k = 0; k < 54; k++) {
					fbd.selectedList.add(false);
					fbd.singleSelectedList.add(false);
				}
				
				fbd.danMa = fbd.danMa == null?"":fbd.danMa;
				// Commas become line breaks for display.
				fbd.matchResult = fbd.matchResult ==null?"":fbd.matchResult.replace(",", "\n");
	
				// Joins the entries with '\n' and appends the result to the current
				// betNumberString: ["a", "b"] on an empty string gives "a\nb".
				int size2 = fbd.betNumber.size();
				for (int k = 0; k < size2; k++) {
					if(k == size2 - 1){
						fbd.betNumberString += fbd.betNumber.get(k);
					}else{
						fbd.betNumberString += fbd.betNumber.get(k) + "\n";
					}
				}
				fbd.awardSPavlue = fbd.awardSPavlue == null?"":fbd.awardSPavlue;
				// Any "null" text inside the result string is shown as "VS". This relies on
				// biFenGuanResult being non-null, which its "" default gives.
				fbd.biFenGuanResult = fbd.biFenGuanResult.replace("null", "VS");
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
	 * Only the first buttonNum flags are checked; with the default of 3, a flag at index 3 or
	 * higher is ignored.
	 */
	public boolean hasSelected(){
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i)) {
				return true;
			}
		}
		return false;
	}
	
	public void clearSelected(){
		for (int i = 0; i < buttonNum; i++) {
			selectedList.set(i, false);
		}
	}	
	public void clearSingleSelected(){
		for (int i = 0; i < buttonNum; i++) {
			singleSelectedList.set(i, false);
		}
	}
	
	public boolean hasSingleSelected(){
		for (int i = 0; i < buttonNum; i++) {
			if (singleSelectedList.get(i)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Counts set flags among the first buttonNum entries of selectedList.
	 */
	public int getSelectedNum(){
		int n = 0;
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i)) {
				n++;
			}
		}
		return n;
	}
	
	public int getSingleSelectedNum(){
		int n = 0;
		for (int i = 0; i < buttonNum; i++) {
			if (singleSelectedList.get(i)) {
				n++;
			}
		}
		return n;
	}
	
	
	/**
	 * Returns the lowest odds among the selected buttons. true selects the pass arrays and
	 * selectedList, and false selects the single ones. With nothing selected, the starting value
	 * 1000000000 is returned. For example, odds "1.5", "3.2", "4.0" with buttons 0 and 2 selected
	 * give 1.5. A selected entry that is not numeric makes parseDouble throw
	 * NumberFormatException.
	 */
	public double getMixSPValue(boolean matchType,int playType){
		double temp = 1000000000;
		String[] spStr = matchType?getSpArr(playType):getSingleSpArr(playType);
		ArrayList<Boolean> selected = matchType?selectedList:singleSelectedList;
		for (int i = 0; i < buttonNum; i++) {
			if (selected.get(i)) {
				if (temp > Double.parseDouble(spStr[i])) {
					temp = Double.parseDouble(spStr[i]);
				}
			}
		}
		return temp;
	}
	
	/**
	 * Same walk as getMixSPValue but keeps the highest odds, and returns 0 when nothing is
	 * selected.
	 */
	public double getMaxSPValue(boolean matchType,int playType){
		double temp = 0;
		String[] spStr = matchType?getSpArr(playType):getSingleSpArr(playType);
		ArrayList<Boolean> selected = matchType?selectedList:singleSelectedList;
		for (int i = 0; i < buttonNum; i++) {
			if (selected.get(i)) {
				if (temp < Double.parseDouble(spStr[i])) {
					temp = Double.parseDouble(spStr[i]);
				}
			}
		}
		return temp;
	}
	
	/**获取该数据的string数组，胜平负、让球胜平负等**/
	public String[] getSpArr(int condition){
		String[] spStr = new String[0];
		switch (condition) {
		case 96:spStr = bfSpStr;break;
		case 97:spStr = bqcSpStr;break;
		case 98:spStr = hunheSpStr;break;
		case 99:spStr = rqspfSpStr;break;
		case 100:spStr = spfSpStr;break;
		case 101:spStr = zjqSpStr;break;
		}
		return spStr;
	} 
	
	
	/**获取单场的string数组，混合玩法沿用过关数组**/
	private String[] getSingleSpArr(int condition){
		switch (condition) {
		case 96:return singleBfSpStr;
		case 97:return singleBqcSpStr;
		case 99:return singleRqSpfSpStr;
		case 100:return singleSpfSpStr;
		case 101:return singleZjqSpStr;
		}
		return getSpArr(condition);
	}
	
	/**
	 * 方案注数：前四项选中数乘以后四项选中数
	 * @return
	 */
	public int getZhuNum() {
		int zhuNum = 0;
		int first = 0;
		int second = 0; //使用第二组数据
		for(int i = 0 ; i < 4; i++){
			if(selectedList.get(i)){
				first++;
			}
		}
		for(int i = 4 ; i < 8 ; i ++){
			if(selectedList.get(i)){
				second++;
			}
		}
		zhuNum = first*second;
		return zhuNum;
	}
	
	/**
	 * 保本计算器版方案注数
	 * @return
	 */
	public int getBanZhuNum() {
		int zhuNum = 0;
		int first = 0;
		int second = 0; //使用第二组数据
		for(int i = 0 ; i < 3; i++){
			if(selectedList.get(i)){
				first++;
			}
		}
		for(int i = 3 ; i < 6 ; i ++){
			if(selectedList.get(i)){
				second++;
			}
		}
		zhuNum = first*second;
		return zhuNum;
	}
	
	/**获取选中比赛个数**/
	public int getSelectGameNum(ArrayList<FootBallOneGameData> lists){
		// Reads only the argument, not this instance: a match counts once if any of its first
		// buttonNum pass flags is set.
		int num  =0;
		int mainSize = lists.size();
		for (int i = 0; i < mainSize; i++) {
			for (FootBallOneGameData fbd : lists.get(i).matchInfo) {
				if(fbd.hasSelected()) {
				   num++;
				}	
			}
		}
		return num;
	}
	
	/**获取单选比赛个数**/
	public int getSingleSelectGameNum(ArrayList<FootBallOneGameData> lists){
		int num  =0;
		int mainSize = lists.size();
		for (int i = 0; i < mainSize; i++) {
			for (FootBallOneGameData fbd : lists.get(i).matchInfo) {
				if(fbd.hasSingleSelected()) {//如果单选
				   num++;
				}	
			}
		}
		return num;
	}
	
	/**获取选中赛事List**/
	public static ArrayList<FootBallOneGameData> getSelectGameList(ArrayList<FootBallOneGameData> lists,boolean isMulti){
		// Returns the same match objects in group order; isMulti picks the pass flags, otherwise
		// the single flags.
		ArrayList<FootBallOneGameData> tempGameList = new ArrayList<FootBallOneGameData>();
		int mainSize = lists.size();
		for (int i = 0; i < mainSize; i++) {
			for (FootBallOneGameData fbd : lists.get(i).matchInfo) {
				if(isMulti){
					if(fbd.hasSelected()) {
						tempGameList.add(fbd);
					}
				}else{
					if(fbd.hasSingleSelected()) {//如果单选
						tempGameList.add(fbd);
					}
				}
				
			}
		}
		return tempGameList;
	}
	
}
