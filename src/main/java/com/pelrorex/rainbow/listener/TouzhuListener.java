/*
 * Callbacks a betting screen raises to its host.
 */
package com.pelrorex.rainbow.listener;

public interface TouzhuListener {
	public void onCheck(String oddsType);//检查投注号码
	public void onTouzhuCountChange();//投注倍数发生改变
	public void onSubmit();//点击了投注提交按钮
}
