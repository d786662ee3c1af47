/*
 * Opens the betting screen for a lottery. The lottery is first stored as the application's current
 * one. Then its id picks the screen: football, basketball, BeiDan and WorldCup each have fixed
 * ids, 30001 and 30002 go to SFC, and every other id goes to TouZhu. Every path ends with the same
 * slide-in transition.
 */
package com.pelrorex.rainbow.caipiao;

import android.app.Activity;
import android.content.Intent;

import com.pelrorex.rainbow.AppApplication;
import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.activity.BeiDan;
import com.pelrorex.rainbow.activity.JCBasketball;
import com.pelrorex.rainbow.activity.JCFootBall;
import com.pelrorex.rainbow.activity.SFC;
import com.pelrorex.rainbow.activity.TouZhu;
import com.pelrorex.rainbow.activity.WorldCup;

/**
 * 描述：转到投注界面<br>
 */

public class BettingJump {

    /**
     * 跳转到购彩界面
     *
     * @param activity activity
     * @param mcaiPiao 彩票
     */
    public static void jumpToBetting(Activity activity, CaiPiao mcaiPiao) {
        // Only the SFC branch uses this intent; the other branches build their own.
        Intent gotoIntent = new Intent();
        // Stored before any branch starts an activity, so every target screen finds it set.
        AppApplication.getInstance().setCurrentCaiPiao(mcaiPiao);
        if (mcaiPiao.getId() == 30000) {
            activity.startActivity(new Intent(activity, JCFootBall.class));
        } else if (mcaiPiao.getId() == 30006) {
            activity.startActivity(new Intent(activity, JCBasketball.class));
        } else if (mcaiPiao.getId() == 30005) {
            activity.startActivity(new Intent(activity, BeiDan.class));
        } else if (mcaiPiao.getId() == 30008) {
            activity.startActivity(new Intent(activity, WorldCup.class));
        } else {
            // Both ids share the SFC screen and differ only in needSelectSize: 14 for 30001, 9 for
            // 30002. The shared ShengFuCai list is cleared first so earlier picks do not carry
            // over.
            if (mcaiPiao.getId() == 30001 || mcaiPiao.getId() == 30002) {
                AppApplication.getInstance().setLstShengFuCai(null);
                if (mcaiPiao.getId() == 30001) {
                    gotoIntent.putExtra("needSelectSize", 14);
                } else if (mcaiPiao.getId() == 30002) {
                    gotoIntent.putExtra("needSelectSize", 9);
                }
                gotoIntent.setClass(activity, SFC.class);
                activity.startActivity(gotoIntent);
            } else  {
                activity.startActivity(new Intent(activity, TouZhu.class));
            }
        }
        // Applied after whichever startActivity ran above.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

    }
}
