/*
 * Holds a betting scheme's detail view: the scheme itself in schemeData, its participants in
 * schemeJoinData and hmfaJoinList, and ranking, follow and fan counters. A scheme's matches are
 * AgainstVOListBean entries. getAgainstVOList normalizes a list of them in place, defaulting null
 * strings and joining betNumber into betNumberString with line breaks. Each entry's display
 * getters then turn numeric play-code prefixes into labels, so they depend on that normalization
 * having run first.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * 方案详情
 */
public class HeMaiDetailInfo extends BaseBean {
	
	public static final long serialVersionUID = -7047474234513845022L;
	
	public SchemeDataBean schemeData;
	//合买方案参与者列表
	public List<SchemeJoinDataBean> schemeJoinData; 

	public int winDays; //欧气榜
	public int winFive; //连红5
	public int isTrace; //是否支持跟单
	public Long fansCount; //参与人数

	private List<SchemeJoinDataBean> hmfaJoinList;
	
	public List<SchemeJoinDataBean> getHmfaJoinList() {
		return hmfaJoinList;
	}

	public void setHmfaJoinList(List<SchemeJoinDataBean> hmfaJoinList) {
		this.hmfaJoinList = hmfaJoinList;
	}

	/**
	 * One participant in a group-buy scheme: stake, share, name, level and current prize.
	 */
	public static class SchemeJoinDataBean{
		public int money; //投注金额
		public String proportion;  //投注比例
		public String userName;
		public String userLevel;
		public double prize; //当前奖金
	}

	
	public static class SchemeDataBean {
			public String serialNo ; //方案的唯一流水号
			public int isCopy ; //是否跟单赠送的 0否 1是
			public int isCopyScheme ; //是否跟单发起的 0否 1是
			public int copies ; //跟单人数
			public int isUpLoad ; //是否走服务器上传 0 否 1是
			public String openDesc ; //开奖结果
			public String copySchemeName ; //跟单方案名称
			public int issueCount ; //方案期数
			public String ensureDesc;    //担保描述与合买方案保持一致
			public String maxPrize;              //最高可得
			public String multiple;     //方案的倍数
			public String description;	//方案的描述
			public String initiateTime;	//方案的生成时间
			public boolean bufenChenDan;			//是否部分成单
			public int bufenChenDanMoney;	//部分成单的金额
			public String lotteryName;	//所属彩种名称
			public String title;		//方案名称
			public String userNickName;	//方案生成人
			public double money;		//方案投注金额
			public int subScribe;	//是否已经订阅
			public String subScribeDesc;
			public int joinCount;	//方案参与人数(合买方案显示)
			public boolean stopTime;
			public int clientLotteryId;	//方案所属彩种
			public double prize;		//方案奖金（已中奖）
			public boolean judge;           //展示中奖好评还是中奖吐槽
			public boolean open; //是否公开
			public int ensure; // 是否保底
			public int hmfaId; //合买方案Id
			public boolean joinBuy; //是否加入合买
			public long remainStopTime; //剩余时间,秒
			public String source; //方案来源
			public String hmfaTypeDesc; //方案类型（专家合买,土豪合买）
			public String statusDesc; //方案状态(进行中,满员待开奖)
			public double price; //单价
			public String imgUrl; //用户图像
			public String awardNumber; //开奖号码
			public String hmfaContent; //方案描述
			public boolean fans; //粉丝专享
			public int userId; //用户ID
			public int status;	//方案的状态
			public String issue;			//期号
			public String spValue;			//SP值
			public String spValueRange;		//SP值范围
			public String awardSpValue;		//  开奖sp值
			
			public double activityAward;  //活动返奖优惠
			
			public int lotteryId;			//彩种ID
			
			public List<AgainstVOListBean> againstVOList;
			
			public String buyStopTime ;//时间： 截止时间
			
			public int copyVipMul;
			public double experience;
			public int followState;
			public String manner;
			public int mySubScribe;
			public String passway;
			public int payOfftc;
			public int remainCopies;
			public boolean show;
			public double userAward;
			public int vip;

		/**
		 * One match inside a scheme, with its bet choices, results and odds as sent by the server.
		 */
		public static class AgainstVOListBean{
			public int processStatus;			//0-未开售  1-销售中 2-截止
			public String betNumberString = "";
			public String danMa;
			public String matchResult;
			public String leagueName;			//联赛名	
			public String leagueColor;			//联赛对应颜色
			public String matchDate;
			public long againstId;
			public String againsthNum;		//对战场次
			public String hostTeam;			//主队名
			public String guestTeam;		//客队名
			public String concedeNum;		//让球头数
			public List<String> spValue;			//sp值集合
			public String spValueRange;		//sp值范围
			public String awardSPavlue;
			public List<String> betNumber;			//投注内容集合
			public String hostTeamRankings;
			public String guestTeamRankings;
			public int sellStopTime;
			public String biFenGuanResult;             //比分官结果集
			
			
			/**
			 * Replaces each play-code prefix such as "501|" with a label followed by a colon, and
			 * each "/" with a line break. For example, "501|3/502|1:0" becomes "胜平负:3\n比分:1:0". A
			 * null matchResult throws NullPointerException; getAgainstVOList prevents that by
			 * defaulting it to "".
			 */
			public String getMatchResult() {
				return matchResult.replace("501|", "胜平负:").replace("502|", "比分:").replace("503|", "总进球:").replace("504|", "半全场:").replace("511|", "让球:").replace("505|", "胜负:").replace("506|", "让分胜负:").replace("507|", "胜分差:").replace("508|", "大小分:").replace("/", "\n");
			}
			/**
			 * Same prefix mapping as getMatchResult but with '@' after each label and no '/'
			 * handling, applied to the joined betNumberString.
			 */
			public String getBetNumber() {
				return  betNumberString.replace("501|", "胜平负@").replace("502|", "比分@").replace("503|", "总进球@").replace("504|", "半全场@").replace("511|", "让球@").replace("505|", "胜负@").replace("506|", "让分胜负@").replace("507|", "胜分差@").replace("508|", "大小分@");
			}
			public String getBetNumberFollow() {
				// Line breaks become commas so each bet is split out. For every piece, text from
				// '[' onward is dropped and then everything up to the first '|':
				// "501|3[1.50]\n502|1:0" becomes "3 1:0". The result overwrites betNumberString,
				// so a second call works on the already reduced text.
				String[] arr = betNumberString.replace("\n", ",").split(",");
				betNumberString = "";
				int size = arr.length;
				for (int i = 0; i < size; i++) {
					String temp = arr[i];
					if(temp.indexOf("[") != -1){
						temp = temp.substring(0, temp.indexOf("["));
					}
					if(temp.indexOf("|") != -1 ){
						temp = temp.substring(temp.indexOf("|")+1, temp.length());
					
					}
					
					betNumberString += temp+" ";
				}
				// Drops the trailing space added after the last piece; an empty betNumberString
				// yields "" here, because split returns one empty piece.
				betNumberString = betNumberString.substring(0, betNumberString.length()-1);
				return betNumberString;
			}
		}
	}
		
		

		
	
	/**
	 * Changes the given entries in place and returns the same list. Each entry's betNumber must be
	 * non-null, and betNumberString is appended to, so each call adds the joined bets again.
	 */
	public List<SchemeDataBean.AgainstVOListBean> getAgainstVOList(List<SchemeDataBean.AgainstVOListBean> list){
		int len = list.size();
		for (int i = 0; i < len; i++) {
			SchemeDataBean.AgainstVOListBean box = list.get(i);
			box.danMa = box.danMa == null?"":box.danMa;
			box.matchResult = (box.matchResult==null?"":box.matchResult).replace(",", "\n");
			
			int size = box.betNumber.size();
			for (int j = 0; j < size; j++) {
				if(j == size - 1){
					box.betNumberString += box.betNumber.get(j);
				}else {
					box.betNumberString += box.betNumber.get(j) + "\n"; 
				}
			}
			box.awardSPavlue = box.awardSPavlue == null?"":box.awardSPavlue;
			
			// A missing score result is shown as "VS".
			box.biFenGuanResult = box.biFenGuanResult ==null?"VS":box.biFenGuanResult;
		}
		return list;
	}
	
}
