/*
 * Holds one lottery order's bet settings, its bonus-optimisation figures and its group-buy fields,
 * and works out the order's totals from them. getTotalMoney chooses the amount in priority order:
 * the optimised total when youHua is set, then a preset allMoney, and otherwise a product of
 * count, unit price, multiple and issues. getZuidirengou builds on that total. isPass and isHemai
 * work out the bet and order kind from the stored strings, and getShifougongkaiString turns the
 * visibility code into its label.
 */
package com.pelrorex.rainbow.wanfa;

import java.io.Serializable;

/**
 * 购买数据(订单)：投注确认页生成，经发起合买、奖金优化传到方案提交页
 */
public class GoumaiData implements Serializable {
    /**
     * A fixed id lets a serialized instance still be read back under this class after fields are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both multipliers default to 1, so getTotalMoney gives count × unit price when neither is
     * set.
     */
    private int beishu = 1;             // 倍数
    private int zhuihaoqishu = 1;       // 追号期数
    private int caipiaoId;
    private long totalZhushu;           // 总注数
    /**
     * This has no getter; getTotalMoney reads it only when youHua is false and it is above 0.
     */
    private long allMoney;              // 竞彩等确认页算好的总金额，0表示未设置
    private int gameSize;               // 场次数
    private String guoGuanStr;          // 过关方式，如"2串1,3串1"
    private String submitString;        // 数字彩的投注号码
    private boolean zhuijiatouzhu;      // 大乐透追加投注

    private boolean youHua;             // 奖金优化
    private int prizeMutiple;
    private int prizeZhushu;
    /**
     * This is read only through getTotalMoney, and only while youHua is true.
     */
    private long prizeTotalMoney;

    // 合买
    private String woyaorengou;         // 我要认购(元)
    private int woyaobaodi;             // 我要保底(元)
    private int yingliyongjin;          // 盈利佣金(%)
    /**
     * This is stored as the caller sets it; nothing in this class adds the subscription and the
     * guarantee together.
     */
    private int realPayMoney;           // 实际支付 = 认购 + 保底
    private String heMaiTitle;
    private String miaoshu;
    private int shifougongkai;          // 0公开 1保密 2截止后公开 3跟单可见

    public int getBeishu() {
        return beishu;
    }

    public void setBeishu(int beishu) {
        this.beishu = beishu;
    }

    public int getZhuihaoqishu() {
        return zhuihaoqishu;
    }

    public void setZhuihaoqishu(int zhuihaoqishu) {
        this.zhuihaoqishu = zhuihaoqishu;
    }

    public int getCaipiaoId() {
        return caipiaoId;
    }

    public void setCaipiaoId(int caipiaoId) {
        this.caipiaoId = caipiaoId;
    }

    public long getTotalZhushu() {
        return totalZhushu;
    }

    public void setTotalZhushu(long totalZhushu) {
        this.totalZhushu = totalZhushu;
    }

    public void setAllMoney(long allMoney) {
        this.allMoney = allMoney;
    }

    public int getGameSize() {
        return gameSize;
    }

    public void setGameSize(int gameSize) {
        this.gameSize = gameSize;
    }

    public String getGuoGuanStr() {
        return guoGuanStr;
    }

    public void setGuoGuanStr(String guoGuanStr) {
        this.guoGuanStr = guoGuanStr;
    }

    public String getSubmitString() {
        return submitString;
    }

    public void setSubmitString(String submitString) {
        this.submitString = submitString;
    }

    public boolean isZhuijiatouzhu() {
        return zhuijiatouzhu;
    }

    public void setZhuijiatouzhu(boolean zhuijiatouzhu) {
        this.zhuijiatouzhu = zhuijiatouzhu;
    }

    /**
     * 方案总金额：奖金优化后为优化方案的金额；确认页设置了总金额时用它；
     * 否则 = 注数 × 单价(2元，大乐透追加3元) × 倍数 × 期数
     */
    public long getTotalMoney() {
        // Optimisation wins even over a preset allMoney, and even when prizeTotalMoney was never
        // set and is still 0.
        if (youHua) {
            return prizeTotalMoney;
        }
        if (allMoney > 0) {
            return allMoney;
        }
        // The unit price is 3 only when caipiaoId is 10001 and zhuijiatouzhu is set. Every other
        // lottery, or 10001 without it, costs 2. For example, 5 bets × 3 × multiple 3 × 2 issues =
        // 90, against 60 at price 2.
        long price = caipiaoId == 10001 && zhuijiatouzhu ? 3 : 2;
        // price is a long, so the whole product is worked out in long arithmetic even though the
        // multipliers are ints.
        return totalZhushu * price * beishu * zhuihaoqishu;
    }

    public boolean isYouHua() {
        return youHua;
    }

    public void setYouHua(boolean youHua) {
        this.youHua = youHua;
    }

    /** 过关投注(N串M)，单关时为false */
    public boolean isPass() {
        // A null or zero-length string gives false, and so does any string containing 单关 anywhere,
        // for example "单关,2串1".
        return guoGuanStr != null && guoGuanStr.length() > 0 && !guoGuanStr.contains("单关");
    }

    /** 发起合买页填写了认购金额即为合买 */
    public boolean isHemai() {
        // Any text of length at least one counts as a group buy, even "0"; a null value or a
        // zero-length value does not.
        return woyaorengou != null && woyaorengou.length() > 0;
    }

    public int getPrizeMutiple() {
        return prizeMutiple;
    }

    public void setPrizeMutiple(int prizeMutiple) {
        this.prizeMutiple = prizeMutiple;
    }

    public int getPrizeZhushu() {
        return prizeZhushu;
    }

    public void setPrizeZhushu(int prizeZhushu) {
        this.prizeZhushu = prizeZhushu;
    }

    public void setPrizeTotalMoney(long prizeTotalMoney) {
        this.prizeTotalMoney = prizeTotalMoney;
    }

    public String getWoyaorengou() {
        return woyaorengou;
    }

    public void setWoyaorengou(String woyaorengou) {
        this.woyaorengou = woyaorengou;
    }

    public int getWoyaobaodi() {
        return woyaobaodi;
    }

    public void setWoyaobaodi(int woyaobaodi) {
        this.woyaobaodi = woyaobaodi;
    }

    /** 最低认购：总金额的10%，向上取整 */
    public long getZuidirengou() {
        // Adding 9 before the integer division rounds up: a total of 25 gives 34 / 10 = 3, a total
        // of 30 gives 3, and a total of 0 gives 0.
        return (getTotalMoney() + 9) / 10;
    }

    public int getYingliyongjin() {
        return yingliyongjin;
    }

    public void setYingliyongjin(int yingliyongjin) {
        this.yingliyongjin = yingliyongjin;
    }

    public int getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(int realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getHeMaiTitle() {
        return heMaiTitle;
    }

    public void setHeMaiTitle(String heMaiTitle) {
        this.heMaiTitle = heMaiTitle;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public int getShifougongkai() {
        return shifougongkai;
    }

    public void setShifougongkai(int shifougongkai) {
        this.shifougongkai = shifougongkai;
    }

    public String getShifougongkaiString() {
        switch (shifougongkai) {
            case 0:
                return "公开";
            case 2:
                return "截止后公开";
            case 3:
                return "跟单可见";
            // Code 1, and any code other than 0, 2 and 3, shows as 保密.
            default:
                return "保密";
        }
    }
}
