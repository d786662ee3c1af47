package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * Sign-in page data. isSign is an int flag, not a boolean.
 */
public class SignInfo extends BaseBean {

    public static final long serialVersionUID = 954569432550703106L;

    public String imgUrl;//头像
    public String userName;//用户昵称
    public int isSign;//今天是否签到
    public int money;//福利币
    public int point;//积分
    public String today;//今天日期
    public List<String> monthSign;//每月签到日期
    public int monthTotal;//总共签到天数
    public List<Integer> signParcel;//当日签到福利包
}
