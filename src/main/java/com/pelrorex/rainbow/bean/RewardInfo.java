/*
 * Holds one reward post: author, text, time, amounts, people count and vip text. rewardVoList
 * nests more entries of this same type.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

public class RewardInfo extends BaseBean {

    public static final long serialVersionUID = -2541083850989302981L;
    public int userId;//用户id
    public String imgUrl;//用户头像
    public String userNickName;//用户昵称
    public String info;//文字内容
    public String time;//发布时间
    public double money;//打赏金额
    public double sumMoney;//回报金额
    public int people;//回报人数
    public String vip;//vip信息
    public List<RewardInfo> rewardVoList;
}
