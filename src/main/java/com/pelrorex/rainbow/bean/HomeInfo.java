/*
 * Holds one home-page recommendation entry. Its string fields default to empty, so readers need no
 * null checks, and the same type also serves as the container for nested lists of entries.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐信息实体
 */
public class HomeInfo extends BaseBean {


    public static final long serialVersionUID = -6207767684513693339L;

    public String message = "";
    public String drawIssue = "";//第几期 标识是几期开的就是开了多少期彩期
    public String tag = "";//彩种标识 为了获取
    public String issue = "";//正在销售第几期 标识是几期在售就是其到多少期可购买彩期
    public int issueId = 1;//彩期ID
    public String drawNumber = "";//上期开奖号码

    public int drawIssueId;//已开彩期ID
    public int clientLotteryId;//彩种ID   推荐订单ID
    public int lotteryId;//0足球  1:竞彩足球（胜平负）2:竞彩足球（让球胜平负）3:篮球 4:大乐透 5:双色球 6:七乐彩  A1:澳彩  >10:少数彩种
    public int remainTime;

    public long stopTime;//是截至时间,不是销售时间
    public String lotteryName = "";//彩种名称
    public String noticeListUrl = "";//"立即下注"的地址
    /*首页推荐列表实体*/
    public List<HomeInfo> list = new ArrayList<HomeInfo>();
    public List<HomeInfo> noticeList = new ArrayList<HomeInfo>();
    public List<FollowInfo> copySchemeList = new ArrayList<FollowInfo>();//方案详情推荐跟单方案列表
    public List<String> urlAddress = new ArrayList<String>();

    public String picUrl = "";
    public String showUrl = "";
    public Boolean needLogin = false;
    public String title = "";
    public String noticeUrl = "";//更多按钮链接
    public int status;//0 未投注 1 已投注  ,是公告消息跳转判断


    public HomeInfo() {
        super();
    }

    /**
     * Reads the description array in order. Position 0 is parsed into the inherited flag, 1 and 2
     * become picUrl and showUrl, 3 equal to "1" turns needLogin on, and 4 sets title. At least
     * three entries are required. If position 0 is not a number, the later fields keep their
     * defaults. Example: {"2","a.png","b","1"} gives flag 2 and needLogin true, with title left
     * empty.
     */
    public HomeInfo(String[] descriptions) {
        super();
        try {
            flag = Integer.parseInt(descriptions[0]);
            picUrl = descriptions[1];
            showUrl = descriptions[2];
            if (descriptions.length > 3 && descriptions[3].equals("1")) {
                needLogin = true;
            }
            if (descriptions.length > 4) {
                title = descriptions[4];
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
