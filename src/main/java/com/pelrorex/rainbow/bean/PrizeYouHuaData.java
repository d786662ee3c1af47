/*
 * Holds one row of prize optimisation: a pass type, a bet count, a prize and a ratio, plus the
 * matches that make up the row. getSchemeNumber rebuilds its string from the match list on every
 * call, setRatio rounds to two decimals, and isMaxPrize reports whether every match is at its
 * maximum SP.
 */
package com.pelrorex.rainbow.bean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 奖金优化实体类
 *
 */
public class PrizeYouHuaData {
	String pass;
	/**
	 * Stays 0 until setZhuNum is called.
	 */
	int zhuNum=0;
	double prize;
	ArrayList<FootBallDuiZhenData> list=new ArrayList<FootBallDuiZhenData>();
	boolean isOpen = false;	// 是否展开按钮
	String schemeNumber;
	int lotteryId;
	double ratio;

	public PrizeYouHuaData( ){

	}

	public PrizeYouHuaData(String pass,ArrayList<FootBallDuiZhenData> list,double prize){
		this.pass=pass;
		this.prize=prize;
		// Copies entries into this object's own list, so later adds or removes on the caller's
		// list don't affect it; setList instead stores the caller's list itself.
		for (FootBallDuiZhenData duiZhenData : list) {
			this.list.add(duiZhenData);
		}
	}

	public String getSchemeNumber() {
		// Reset first so repeated calls don't append again; any value passed to setSchemeNumber is
		// overwritten here.
		schemeNumber="";
		for (FootBallDuiZhenData footBallDuiZhenData : list) {
			schemeNumber+=footBallDuiZhenData.getAgainstId()+","+footBallDuiZhenData.getSchemeNumber()+"//";
		}
		// Drops the trailing "//": entries with ids 11 and 12 and schemes "3" and "1" build
		// "11,3//12,1//" and return "11,3//12,1". An empty list returns "".
		if (schemeNumber.length()>2) {
			return schemeNumber.substring(0,schemeNumber.length()-2);
		}
		return "";

	}


	public void setSchemeNumber(String schemeNumber) {
		this.schemeNumber = schemeNumber;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}


	public String getPass() {
		return pass;
	}


	public void setPass(String pass) {
		this.pass = pass;
	}


	public int getZhuNum() {
		return zhuNum;
	}


	public void setZhuNum(int zhuNum) {
		this.zhuNum = zhuNum;
	}


	public double getPrize() {
		return prize;
	}


	public void setPrize(double prize) {
		this.prize = prize;
	}


	public ArrayList<FootBallDuiZhenData> getList() {
		return list;
	}


	public void setList(ArrayList<FootBallDuiZhenData> list) {
		this.list = list;
	}
	public int getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(int lotteryId) {
		this.lotteryId = lotteryId;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		// new BigDecimal(double) keeps the exact binary value, so 2.346 rounds to 2.35 but 1.005,
		// stored slightly below, rounds to 1.00.
		BigDecimal bd = new BigDecimal(ratio);
		ratio = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		this.ratio = ratio;
	}

	/**
	 * 方案是否全中最大赔率
	 * @return true 是 false 否
	 */
	public boolean isMaxPrize()
	{
		// Starts true, so an empty list counts as all maximum; one entry whose isMaxSPValue() is
		// false keeps the result false.
		boolean isMax = true;
		for (FootBallDuiZhenData duizhenData : list) {
			if(true==duizhenData.isMaxSPValue() && isMax == true)
			{
				isMax = true;
			}
			else {
				isMax = false;
			}
			// Prints each step to standard output.
			System.out.println("data.isMaxSPValue():" + duizhenData.isMaxSPValue());
			System.out.println("isMaxPrize():" + isMax);
			
		}
		return isMax;
	}
}
