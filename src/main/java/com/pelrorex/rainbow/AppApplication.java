/*
 * Holds process-wide state: the Dagger component built once in onCreate, the logged-in user, the
 * current lottery, and the match and pick lists that selection, confirmation and result pages
 * share. Pages reach it through the static getInstance, which returns null until onCreate has run.
 * The three match lists are created once and handed out by reference, so pages fill and clear them
 * in place. The other lists and objects are replaced as a whole by their setters.
 */
package com.pelrorex.rainbow;

import android.app.Activity;
import android.app.Application;

import com.pelrorex.rainbow.bean.BeiDanInfo;
import com.pelrorex.rainbow.bean.JCBasketballInfo;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;
import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.bean.WorldCupInfo;
import com.pelrorex.rainbow.caipiao.CaiPiao;
import com.pelrorex.rainbow.di.AdapterModule;
import com.pelrorex.rainbow.di.AppComponent;
import com.pelrorex.rainbow.di.CommonModule;
import com.pelrorex.rainbow.di.DaggerAppComponent;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Application：持有Dagger组件，以及各页面之间共享的登录用户、当前彩种和选号/选场数据
 */
public class AppApplication extends Application {

    /**
     * Assigned in onCreate and read only through getInstance.
     */
    private static AppApplication instance;

    /**
     * Built once per process in onCreate; getAppComponent returns null before that.
     */
    private AppComponent appComponent;

    /**
     * Null until setCurrentUser is called.
     */
    private UserInfo currentUser;

    private CaiPiao currentCaiPiao;

    /**
     * 购买或注册流程中打开的页面，购买成功或注册成功后一起关闭
     */
    private List<Activity> lstActivity = new ArrayList<>();

    /**
     * Replaced as a whole by setTouzhuHaomaList and null until it is first set.
     */
    private List<TouzhuquerenData> touzhuHaomaList;

    /**
     * 竞彩足球、竞彩篮球、北京单场的比赛列表，由选场页面就地填充，不会为null
     */
    private ArrayList<JCFootballInfo> lstGuoGuan = new ArrayList<>();
    private ArrayList<JCBasketballInfo> lstBasketball = new ArrayList<>();
    private ArrayList<BeiDanInfo> lstBeiDan = new ArrayList<>();

    /**
     * 胜负彩/任九、世界杯的比赛列表和奖金优化结果；null表示还没有加载过
     */
    private ArrayList<JCFootballInfo> lstShengFuCai;
    private List<WorldCupInfo> lstWCChampion;
    private ArrayList<PrizeYouHuaData> lstPrizeYou;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance is already non-null while the component is being built.
        instance = this;
        // CommonModule is given this Application; this is the only component built, and every page
        // gets this same one from getAppComponent.
        appComponent = DaggerAppComponent.builder()
                .commonModule(new CommonModule(this))
                .adapterModule(new AdapterModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfo currentUser) {
        this.currentUser = currentUser;
    }

    public CaiPiao getCurrentCaiPiao() {
        return currentCaiPiao;
    }

    public void setCurrentCaiPiao(CaiPiao currentCaiPiao) {
        this.currentCaiPiao = currentCaiPiao;
    }

    /**
     * A page registered twice is stored twice; closeActivity then skips the second finish because
     * isFinishing is already true.
     */
    public void addActivity(Activity activity) {
        lstActivity.add(activity);
    }

    /**
     * 关闭所有通过addActivity登记过的页面
     */
    public void closeActivity() {
        for (Activity activity : lstActivity) {
            // Skipping pages that are already finishing avoids a second finish for duplicates or
            // for pages the user has already closed.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, not inside it, because removing while iterating with for-each
        // throws ConcurrentModificationException; clearing also drops the references to the
        // finished pages.
        lstActivity.clear();
    }

    public List<TouzhuquerenData> getTouzhuHaomaList() {
        return touzhuHaomaList;
    }

    public void setTouzhuHaomaList(List<TouzhuquerenData> touzhuHaomaList) {
        this.touzhuHaomaList = touzhuHaomaList;
    }

    /**
     * Returns the live list, not a copy, so a change made by any page is seen by all the others.
     */
    public ArrayList<JCFootballInfo> getLstGuoGuan() {
        return lstGuoGuan;
    }

    public ArrayList<JCBasketballInfo> getLstBasketball() {
        return lstBasketball;
    }

    public ArrayList<BeiDanInfo> getLstBeiDan() {
        return lstBeiDan;
    }

    public ArrayList<JCFootballInfo> getLstShengFuCai() {
        return lstShengFuCai;
    }

    public void setLstShengFuCai(ArrayList<JCFootballInfo> lstShengFuCai) {
        this.lstShengFuCai = lstShengFuCai;
    }

    public List<WorldCupInfo> getLstWCChampion() {
        return lstWCChampion;
    }

    public void setLstWCChampion(List<WorldCupInfo> lstWCChampion) {
        this.lstWCChampion = lstWCChampion;
    }

    public ArrayList<PrizeYouHuaData> getLstPrizeYou() {
        return lstPrizeYou;
    }

    public void setLstPrizeYou(ArrayList<PrizeYouHuaData> lstPrizeYou) {
        this.lstPrizeYou = lstPrizeYou;
    }
}
