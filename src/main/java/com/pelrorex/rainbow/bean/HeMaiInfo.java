package com.pelrorex.rainbow.bean;

public class HeMaiInfo extends BaseBean {
	
	public static final long serialVersionUID = -8704779498134042693L;

	public String serialNo;   // 方案流水号
	public String userName;       //发起人昵称
	/**
	 * Level codes: 1 expert, 2 master, 3 chief editor.
	 */
	public String level;          //专家等级 1 专家 2 大神 3是总编
	public int clientLotteryId;  //彩种
	public String lotteryName;    //彩种名字
	public int schemeAmount;      //方案金额 
	/**
	 * Both progress values drive progress bars.
	 */
	public int moneyProgress;      //代购人们的进度   代表的进度条
	public int safeguardProgress;  //发起人的保证进度  代表的进度条
	public int hmfaId;			//合买方案Id
	public int lotteryId;		//彩种Id(精选方案查询参数)	
	public String imgUrl;      //用户图像
	public int schemeTop;      //1表头部推荐广告
	public String stopTime;
	public int personCount;    //代购人数	
	public int remainAmount;     //剩余可购金额
	
}
