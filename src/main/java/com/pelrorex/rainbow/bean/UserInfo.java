package com.pelrorex.rainbow.bean;

/**
 * Account data for the logged-in user. The three binding flags and the two unread flags default to
 * false until set.
 */
public class UserInfo extends BaseBean {

    private static final long serialVersionUID = 1037455766461140128L;

    /**
     * Session token returned by the server for later calls.
     */
    public String clientUserSession; // 返回的用户会话标识

    public String balance;    //账户余额
    public String vip;
    public String username;    //用户名
    public String name;                //手机号

    public String cardAccount; // 用户会员卡

    public String mobile; // 用户手机号,实名认证时填写的手机号码

    public String password; // 用户密码
    public String handsel; // 彩金总和

    public String realName;    //用户真实姓名

    public boolean bindingIdentify = false; //是否认证
    public boolean isMobileBind = false; //是否绑定手机号
    public boolean isBankBind = false; //是否绑定银行卡

    public String identify;    //身份证号

    public int sumPoint;        //积分
    public int grade;            //等级
    public int couponSum;        //红包张数
    public String imgUrl;//头像地址
    public int followCount;//关注数
    public int fansCount;//粉丝数
    public double capitalIn;
    public double capitalConsume;
    public String bankName;//银行名字
    public String bankAccount;//银行账号
    public boolean isIncome = false;//是否有未读收入
    public boolean isPrize = false;//是否有未读中奖


    public UserInfo() {
    }

}
