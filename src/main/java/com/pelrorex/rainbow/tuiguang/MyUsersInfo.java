/*
 * Bean used both for the user-list reply and for each user in it. The reply carries the
 * requester's grade and rebateList plus myUserList, and each entry in myUserList reuses this type
 * for one user's status, balance, grade and other details. getGrade turns the numeric grade into a
 * display label.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.bean.BaseBean;
import com.pelrorex.rainbow.caipiao.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

public class MyUsersInfo extends BaseBean {
    public static final long serialVersionUID = -2113023618660476277L;

    public ArrayList<String> rebateList;//当前用户返点
    public ArrayList<String> rebateMap;//抗滥投
    public List<MyUsersInfo> myUserList;

    public int status;//用户当前状态 1.锁定 0未锁定，2试玩
    public String commBetMoney;//佣金总收入
    public String sumMarketMoney;//账变总数
    public String money;//账户余额
    public String userId;//用户id  唯一值
    public String userName;//用户名
    public String userNickName;//用户昵称
    public String parentId;//父级ID 上级用户
    public String grade;//用户等级 0普通用户，1一级代理,2二级代理,88客户经理
    public String vip;
    public String registerIp;//注册ip
    public String registerTime;//注册时间
    public String imgUrl;


    public List<String> getRebateList() {
        List<String> list = rebateList;
        for (String lottery : rebateList) {
            String[] replace = lottery.split("\\|");
            String oldRebate = replace[0];
            String newRebate = LotteryUtil.getLotteryNameById(Integer.parseInt(replace[0]));
            lottery.replace(oldRebate, newRebate).replace("|", "：");
        }
        return list;
    }

    /**
     * Maps 0, 1, 2 and 88 to labels and any other number to an empty string. grade must be a
     * decimal integer string, because a null or non-numeric value makes Integer.parseInt throw.
     */
    public String getGrade() {
        String str = "";
        switch (Integer.parseInt(grade)) {
            case 0:
                str = "普通用户";
                break;
            case 1:
                str = "一级代理";
                break;
            case 2:
                str = "二级代理";
                break;
            case 88:
                str = "客户经理";
                break;
        }
        return str;
    }
}
