/*
 * Base for play modes. It holds the lottery (caipiao) it belongs to, a numeric type, a display
 * name and an optional TouzhuListener. It declares how a subclass toggles a number button, counts
 * bets, builds a random bet and produces its submit string. setCaipiao must run before
 * getDefaultTouzhu or any subclass method, since they read caipiao without null checks.
 */
package com.pelrorex.rainbow.wanfa;

import android.content.Context;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.caipiao.CaipiaoUtil;
import com.pelrorex.rainbow.listener.TouzhuListener;

/**
 * 玩法基类：玩法编号、名称、所属彩种，以及选号、计算注数、机选的接口
 */
public abstract class AbsWanfa {

    /**
     * Protected so subclasses can read button groups and selection limits from it directly.
     */
    protected CaiPiao caipiao;
    private int type;
    private String name;
    private TouzhuListener touzhuListener;

    public void setCaipiao(CaiPiao caipiao) {
        this.caipiao = caipiao;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TouzhuListener getTouzhuListener() {
        return touzhuListener;
    }

    public void setTouzhuListener(TouzhuListener touzhuListener) {
        this.touzhuListener = touzhuListener;
    }

    /**
     * Reached through the AppApplication singleton, so it works without a view or activity.
     */
    public Context getAppContext() {
        return AppApplication.getInstance().getApplicationContext();
    }

    /**
     * 机选一注的默认投注数据：玩法名称、彩种和玩法编号，以及这一注的注数
     * (组三机选2个号码为2注，其余玩法为1注)
     */
    public TouzhuquerenData getDefaultTouzhu() {
        TouzhuquerenData data = new TouzhuquerenData();
        // The name comes from the lottery's current play mode, not from this object's name field.
        data.setName(caipiao.getCurrentWanfaName());
        data.setCaipiaoIdAndWanfaType(caipiao.getId(), getType());
        // For type 401 the bet count is n*(n-1), e.g. n=3 gives 6; every other type counts as 1.
        int n = CaipiaoUtil.getRandomNumber(caipiao);
        data.setZhushu(getType() == 401 ? n * (n - 1) : 1);
        return data;
    }

    /** 当前选号的注数 */
    public abstract int getTouzhuCount();

    public abstract String getSubmitString();

    /** 机选一注，不能机选时返回null */
    public abstract TouzhuquerenData randomTouzhu();

    /** 点击号码按钮 */
    public abstract void check(TouzhuButton button);
}
