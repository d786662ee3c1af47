/*
 * Carries a refresh request through the event system. It holds a type code taken from the
 * constants below, and optionally a bet multiple and a string list, which only the two- and
 * three-argument constructors set. Receivers branch on type to decide what to update.
 */
package com.pelrorex.rainbow.event;

import com.yuanyuan.commons.event.BaseEvent;

import java.util.ArrayList;

public class RefreshEvent extends BaseEvent {

	public static final int TOUZHU = 0; // 投注首页点击切换玩法
	public static final int TOUZHU_ENSURE = 1; // 投注结果页点击继续选号
	public static final int SHENGFUCAI = 2; // 胜负彩

	public static final int CLEAR_ALL_SELECT = 4; // 重新选号
	public static final int JC_FOOTBALL_ENSURE = 5;
	public static final int JC_ENSURE_CHAGE_VALUE_BY_CLICK_PASS = 6;
	public static final int HEMAI_DETAIL = 7;
	public static final int PRIZE_YOU_HUA = 8; //优化之后选号页面刷新数据

	public static final int BD_ENSURE_CHAGE_VALUE_BY_CLICK_PASS = 11;
	public static final int ENSURE_CHANGE_SELECT = 12; //确认页面需要更新选好的数据
	public static final int ENSURE_SET_OTHER_NO_DAN = 13;
	public static final int ENSURE_SET_OTHER_CAN_DAN = 14;
	public static final int ENSURE_CALCULATE_ZHU_NUM = 15; //确认页面需要重新计算注数
	public static final int RECHARGE = 16;  //充值完成需要更新数据
	public static final int CHANGE_BOTTOM_VALUE = 17;
	public static final int GD_INPUT_CHANGE = 18;

	public static final int YJ_SET = 20;

	/**
	 * Each constructor overwrites this default, so the value a receiver sees is always the one
	 * passed in.
	 */
	public int type = TOUZHU;
	public int multiple; // 投注倍数
	/**
	 * Null unless the three-argument constructor was used, so receivers must check before reading
	 * it. The reference is stored as passed, not copied.
	 */
	public ArrayList<String> list;

	public RefreshEvent(int type) {
		this.type = type;
	}
  
	public RefreshEvent(int type, int multiple) {
		this.type = type;
		this.multiple = multiple;
	}
 
	public RefreshEvent(int type, int multiple, ArrayList<String> list) {
		this.type = type;
		this.multiple = multiple;
		this.list = list;
	}
}
