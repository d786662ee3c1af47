/*
 * Models a basketball lottery match, or at day level a list of matches in matchInfo, together with
 * the user's bet selections for it. doJCBasketballInfo splits each match's pipe-separated odds and
 * status strings into arrays and gives every match 18 unselected slots. Slots are grouped by
 * index: 0-1 win/lose, 2-3 handicap, 4-5 over/under and 6-17 margin, which matches the order in
 * which hunheSpArr is joined. Static helpers walk the days to count or collect selected matches,
 * pick the play type and check single-pass status. The min and max odds methods read the array
 * chosen by getSpArr.
 */
package com.pelrorex.rainbow.bean;

import com.pelrorex.rainbow.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class JCBasketballInfo extends BaseBean {
	public static final long serialVersionUID = 799578701029336691L;
	public String singleStatus;//单关信息
	public double fu;
	public double d;
	public double x;
	public double basePoint;
	public String singleDxfSp;
	public String singleRfSfSp;
	public String singleSfSp;//这个数组队篮球来说就是正常的主负场胜数组
	public String singleSfcSp;
	/**
	 * Split from singleStatus. Positions are read per play as 0 win/lose, 1 handicap, 2 margin and
	 * 3 over/under, and the values "0" and "5" are what isSelectedSinglePass tests.
	 */
	public String[] singleStatusArr;//单关信息 0单关不支持 1固定奖金 2浮动奖金(0为单关 5为过关)
	//比赛玩法(JC指竞彩)
	public int type;
	public double rffu;
	public double rfsheng;
	public double rangFen;

	public double sheng;
	public String deployTime;//表面该场比赛做多少销售
	public String sellStopTime;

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

	public String color;//联赛颜色

	public String teamId;//唯一ID（犹如唯一编号）
	public int weekDay;//周几
	public List<String> league;//筛选 联赛
	public int status;//比赛状态 0销售中 1显示单关投注 2 截止 3 已完赛(已出开奖结果)
	public int matchCount;//比赛场数
	public ArrayList<JCBasketballInfo> matchData = new ArrayList<JCBasketballInfo>();
	public ArrayList<JCBasketballInfo> matchInfo = new ArrayList<JCBasketballInfo>();


	//自定义的
	public int buttonNum = 18;//竞彩篮球所有玩法的投注选项个数

	public ArrayList<Boolean> selectedList = new ArrayList<Boolean>();//该场次各投注选项是否选中
	public String selecValue = "";//记录该场次投注的玩法选项
	public String selecValueSp = "";//在玩法选项里的赔率

/*
 * 自定义参数说明
 * */
	public boolean isCanDan = true;//能否设胆
	public boolean isSelectedDan = false;//是否背胆选中

	public String[] sfSpArr;//胜率赔率数组
	public String[] RfSfSpArr;//让分胜率赔率数组
	public String[] dxSpArr;//大小球赔率数组
	public String[] sfcSpArr;//胜分差赔率数组
	public String[] hunheSpArr;//混合投注赔率数组
	public String matchCode;//投注用

	public String[] passStatusArr;//该比赛过关统计对应各个类型的状态数组
	public String passStatus;//该比赛过关统计对应各个类型的状态





	public JCBasketballInfo() {
		super();
	}

	/**
	 * Copies the selection flags value by value into this object's own list, so later toggles on
	 * the passed list do not change this copy; the odds and status arrays are not set and stay
	 * null.
	 */
	public JCBasketballInfo(boolean isCanDan, boolean isSelectedDan,
								String matchCode, ArrayList<Boolean> selectedList, String selecValue, String selecValueSp) {
		super();
		this.isCanDan = isCanDan;
		this.isSelectedDan = isSelectedDan;
		this.selecValue = selecValue;
		this.selecValueSp = selecValueSp;
		this.selectedList.clear();
		int lens = selectedList.size();
		for(int i=0; i<lens; i++){
			if(selectedList.get(i)){
				this.selectedList.add(true);
			}else {
				this.selectedList.add(false);
			}
		}
		this.matchCode = matchCode;
	}

	//赛程列表解析
	public void doJCBasketballInfo(){
		// Loops over every day in matchData. The field matchInfo of this object is reassigned on
		// each pass, so afterwards it refers to the last day's match list.
		JCBasketballInfo info;
		JCBasketballInfo info1;
		for (int i = 0; i < matchData.size(); i++) {//循环天
			info = matchData.get(i);
			matchInfo = info.matchInfo;
			int lens = matchInfo.size();
			for (int j = 0; j < lens; j++) {//循环场次
				info1 = matchInfo.get(j);
				// A null source string throws here. The exception is printed and the splits after
				// it are skipped, so later arrays of that match stay null while earlier ones are
				// kept.
				try{
					info1.sfSpArr = info1.singleSfSp.split("\\|");
					info1.RfSfSpArr = info1.singleRfSfSp.split("\\|");
					info1.dxSpArr = info1.singleDxfSp.split("\\|");
					info1.sfcSpArr = info1.singleSfcSp.split("\\|");
					// Joins the four odds strings as win/lose, handicap, over/under, margin so
					// that one index space lines up with the 18 selection slots; with 2, 2, 2 and
					// 12 values the margin odds start at index 6.
					info1.hunheSpArr = (info1.singleSfSp + "|" + info1.singleRfSfSp + "|" + info1.singleDxfSp + "|" + info1.singleSfcSp).split("\\|");
					info1.singleStatusArr = info1.singleStatus.split("\\|");
					info1.passStatusArr = info1.passStatus.split("\\|");

				}catch (Exception e){
					e.printStackTrace();
				}
				// Runs even when splitting failed, giving every match a fresh list of 18 false
				// values that the selection methods depend on.
				info1.selectedList = new ArrayList<Boolean>();
				for (int k = 0; k < 18; k++) {
					info1.selectedList.add(false);
				}
			}
		}
	}




	/**
	 * 清除投注选项
	 */
	public void clearSelected() {
		for (int i = 0; i < buttonNum; i++) {
			this.selectedList.set(i, false);
		}
	}


	/**
	 * 得到选中场次数量(所有选中场次)
	 * @param matchData 每天的赛程
	 * @return 选中场次数量
	 */
	public static int getSelectGameNum(ArrayList<JCBasketballInfo> matchData) {
		// Counts matches, not options: a match with three ticked options adds 1.
		int count = 0;
		JCBasketballInfo player;
		for (int j = 0; j < matchData.size(); j++) {
			player = matchData.get(j);
			for (JCBasketballInfo jcBasketballInfo : player.matchInfo) {
				if (jcBasketballInfo.hasSelected()) {
					count++;
				}
			}

		}
		return count;
	}

	/**
	 * 该场次是否有选中的投注选项
	 */
	public boolean hasSelected() {
		for (int i = 0; i < buttonNum; i++) {
			if(selectedList.get(i)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 得到所有投注的比赛(每天的赛程)
	 */
	public static  ArrayList<JCBasketballInfo> getSelectGameList(ArrayList<JCBasketballInfo> matchData) {
		// Adds the match objects themselves, so changes made through the returned list change the
		// schedule data.
		ArrayList<JCBasketballInfo> selectGameList = new ArrayList<JCBasketballInfo>(); 
		JCBasketballInfo player;
		for (int j = 0; j < matchData.size(); j++) {
			player = matchData.get(j);
			for (JCBasketballInfo jcBasketballInfo : player.matchInfo) {
				if (jcBasketballInfo.hasSelected()) {
					selectGameList.add(jcBasketballInfo);
				}
			}
		}

		return selectGameList;
	}



	/**
	 * 该场次选中的投注选项个数
	 */
	public int getSelectedNum() {
		int count = 0;
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 得到每个类型所选场次比赛中单关是否全部支持
	 *
	 * @return {是否选中单关状态为0的场次, 是否选中单关状态为5的场次}
	 */
	 public static Boolean[] isSelectedSinglePass(ArrayList<JCBasketballInfo> selectGameList, int selecType) {
	 	// Each flag only goes from false to true, and each loop stops once both are set.
	 	boolean ifPass = false; //是否选中状态为5的场次
	 	boolean ifNoPass = false;//是否选中状态为0的场次
	 	switch(selecType){
			case 200://胜负玩法
				// For a single play the flag comes from hasSelected, which is true for any match
				// returned by getSelectGameList.
				for(JCBasketballInfo info:selectGameList){

					if(info.singleStatusArr[0].equals("0")&&!ifNoPass){
						ifNoPass = info.hasSelected();
					}else if(info.singleStatusArr[0].equals("5")&&!ifPass){
						ifPass = info.hasSelected();
					}

					if(ifNoPass&&ifPass){
						break;
					}
				}
				break;
			case 201://让分胜负玩法
				for(JCBasketballInfo info:selectGameList){

					if(info.singleStatusArr[1].equals("0")&&!ifNoPass){
						ifNoPass = info.hasSelected();
					}else if(info.singleStatusArr[1].equals("5")&&!ifPass){
						ifPass = info.hasSelected();
					}

					if(ifNoPass&&ifPass){
						break;
					}
				}
				break;
			case 202://大小分
				for(JCBasketballInfo info:selectGameList){

					// Over/under reads status position 3 and margin (case 203) reads position 2,
					// the reverse of their slot order.
					if(info.singleStatusArr[3].equals("0")&&!ifNoPass){
						ifNoPass = info.hasSelected();
					}else if(info.singleStatusArr[3].equals("5")&&!ifPass){
						ifPass = info.hasSelected();
					}

					if(ifNoPass&&ifPass){
						break;
					}
				}
				break;
			case 203://胜分差
				for(JCBasketballInfo info:selectGameList){

					if(info.singleStatusArr[2].equals("0")&&!ifNoPass){
						ifNoPass = info.hasSelected();
					}else if(info.singleStatusArr[2].equals("5")&&!ifPass){
						ifPass = info.hasSelected();
					}

					if(ifNoPass&&ifPass){
						break;
					}
				}
				break;
			case 204://混合玩法

				// Mixed play checks each ticked slot against the status of its own group: slots
				// 0-1 use position 0, 2-3 position 1, 4-5 position 3 and 6-17 position 2. Example:
				// slot 7 ticked with status "5|0|0|0" sets the no-pass flag from position 2.
				for(JCBasketballInfo info:selectGameList){

					for(int i=0; i<info.buttonNum; i++){
						if(info.selectedList.get(i)&&i<2){
							if(info.singleStatusArr[0].equals("0")&&!ifNoPass){
								ifNoPass = true;
							}else if(info.singleStatusArr[0].equals("5")&&!ifPass){
								ifPass = true;
							}
						}else if(info.selectedList.get(i)&&i>1&&i<4){
							if(info.singleStatusArr[1].equals("0")&&!ifNoPass){
								ifNoPass = true;
							}else if(info.singleStatusArr[1].equals("5")&&!ifPass){
								ifPass = true;
							}
						}else if(info.selectedList.get(i)&&i>3&&i<6){
							if(info.singleStatusArr[3].equals("0")&&!ifNoPass){
								ifNoPass = true;
							}else if(info.singleStatusArr[3].equals("5")&&!ifPass){
								ifPass = true;
							}
						}else if(info.selectedList.get(i)&&i>5&&i<18){
							if(info.singleStatusArr[2].equals("0")&&!ifNoPass){
								ifNoPass = true;
							}else if(info.singleStatusArr[2].equals("5")&&!ifPass){
								ifPass = true;
							}
						}

					}

					if(ifNoPass&&ifPass){
						break;
					}
				}
				break;
	 	}


	 	return new Boolean[]{ifNoPass, ifPass};
	 }

	/**
	 * 该场比赛选择的混合投注里的所有玩法的最低赔率
	 */
	public double getMixSPValue(int selecType) {
		// Starts at 1000000000 so the first selected odds replaces it, and that start value is
		// returned when no slot is selected. Example: ticked odds 1.50 and 2.30 give 1.5. Each
		// selected slot index is used directly on the array from getSpArr, so the slots must line
		// up with that array.
		double mixSP = 1000000000;
		String[] a = getSpArr(selecType);
		ArrayList<Boolean> selectedList = this.selectedList;
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i)) {
				mixSP = mixSP > Double.parseDouble(a[i]) ? Double.parseDouble(a[i]) : mixSP;
			}
		}
		return mixSP;
	}

	/**
	 * 该场比赛选择的混合投注里的所有玩法的最高赔率
	 */
	public double getMaxSPValue(int type) {
		// Starts at 0, which is returned when nothing is selected.
		double mixSP = 0;
		String[] a = getSpArr(type);
		ArrayList<Boolean> selectedList = this.selectedList;
		for (int i = 0; i < buttonNum; i++) {
			if (selectedList.get(i)) {
				mixSP = mixSP < Double.parseDouble(a[i]) ? Double.parseDouble(a[i]) : mixSP;
			}
		}
		return mixSP;
	}



	/**
	 * 根据类型确定赔率数组
	 *
	 * @param selecType 玩法类型
	 * @return 赔率数组
	 */
	public String[] getSpArr(int selecType) {
		// Any type other than 200 to 204 falls back to the win/lose odds.
		String[] spArr = this.sfSpArr;
		switch (selecType) {
			case 200:// 胜负
				spArr = sfSpArr;
				break;
			case 201:// 让分胜负
				spArr = RfSfSpArr;
				break;
			case 202:// 大小
				spArr = dxSpArr;
				break;
			case 203:// 胜分差
				spArr = sfcSpArr;
				break;
			case 204:// 混合投注
				spArr = hunheSpArr;
				break;
		}
		return spArr;
	}

	/**
	 * 判断是这哪个玩法
	 * @return 玩法类型
	 */
	public static int judgeWanfaType() {
		// Starts at 204, which is also the result when no slot is selected anywhere.
		int  type = 204;

		int num = 0;
		boolean if0 = false;
		boolean if1 = false;
		boolean if2 = false;
		boolean if3 = false;
		// Reads the app-wide basketball schedule, so the result reflects the selections held
		// there.
		ArrayList<JCBasketballInfo> selectGameList = JCBasketballInfo.getSelectGameList(AppApplication.getInstance().getLstBasketball());
		for(JCBasketballInfo info:selectGameList){
			List<Boolean> selectedList = info.selectedList;
			for(int i=0; i<selectedList.size(); i++){
				if(selectedList.get(i)&&i<2&&!if0){
					num++;
					if0 = true;
				}else if(selectedList.get(i)&&i>1&&i<4&&!if1){
					num++;
					if1 = true;
				}else if(selectedList.get(i)&&i>3&&i<6&&!if2){
					num++;
					if2 = true;
				}else if(selectedList.get(i)&&i>5&&i<18&&!if3){
					num++;
					if3 = true;
				}

				// Returns mixed as soon as slots from two groups are seen. Example: slots 0 and 1
				// stay in one group and give 200, while slots 0 and 7 give 204.
				if(num>1){//有两个玩法的投注
					return  204;
				}
			}
		}


		if(if0){
			type = 200;
		}else if(if1){
			type = 201;
		}else if(if2){
			type = 202;
		}else if(if3){
			type = 203;
		}

		return type;
	}

}
