/*
 * Holds the per-play setup for the 排列三 and 11 选 5 lottery plays, keyed by the play type code.
 * getWFIntro turns a code into its localized introduction text through the Android string
 * resources of the given Context. setLotteryInfo reads the code from the CaiPiao object's current
 * play and writes that play's selection rules back into the same object. Neither method keeps any
 * state.
 */
package com.pelrorex.rainbow.caipiao;

import android.content.Context;

import com.pelrorex.rainbow.R;

/**
 * 11 选 5 及排列三玩法工具类
 */
public class DJ11X5Util {
    /**
     * 玩法介绍
     */
    public static String getWFIntro(Context context, int mWanfaType) {
        // Codes 401 to 405 are the 排列三 plays and 500 to 520 the 11 选 5 plays. Each maps to exactly
        // one string resource.
        switch (mWanfaType) {
            // 排列三
            case 401:
                return context.getString(R.string.pl3_z3_intro);
            case 402:
                return context.getString(R.string.pl3_z6_intro);
            case 403:
                return context.getString(R.string.pl3_zx_hz_intro);
            case 404:
                return context.getString(R.string.pl3_z3_hz_intro);
            case 405:
                return context.getString(R.string.pl3_z6_hz_intro);
            // 11 选 5
            case 500:
                // Codes 500 to 506 are the 任选 plays, picking two up to eight numbers, in the same
                // order as the minimums in setLotteryInfo.
                return context.getString(R.string.dj_11_5_rx2_intro);
            case 501:
                return context.getString(R.string.dj_11_5_rx3_intro);
            case 502:
                return context.getString(R.string.dj_11_5_rx4_intro);
            case 503:
                return context.getString(R.string.dj_11_5_rx5_intro);
            case 504:
                return context.getString(R.string.dj_11_5_rx6_intro);
            case 505:
                return context.getString(R.string.dj_11_5_rx7_intro);
            case 506:
                return context.getString(R.string.dj_11_5_rx8_intro);
            case 507:
                return context.getString(R.string.dj_11_5_q1_intro);
            case 508:
                return context.getString(R.string.dj_11_5_q2zx_intro);
            case 509:
                return context.getString(R.string.dj_11_5_q2zux_intro);
            case 510:
                return context.getString(R.string.dj_11_5_q3zx_intro);
            case 511:
                return context.getString(R.string.dj_11_5_q3zux_intro);
            // 胆拖
            case 512:
                // 512 to 520 are the 胆拖 versions of 500 to 506, 509 and 511, in that order.
                return context.getString(R.string.dj_11_5_rx2_dt_intro);
            case 513:
                return context.getString(R.string.dj_11_5_rx3_dt_intro);
            case 514:
                return context.getString(R.string.dj_11_5_rx4_dt_intro);
            case 515:
                return context.getString(R.string.dj_11_5_rx5_dt_intro);
            case 516:
                return context.getString(R.string.dj_11_5_rx6_dt_intro);
            case 517:
                return context.getString(R.string.dj_11_5_rx7_dt_intro);
            case 518:
                return context.getString(R.string.dj_11_5_rx8_dt_intro);
            case 519:
                return context.getString(R.string.dj_11_5_q2zux_dt_intro);
            case 520:
                return context.getString(R.string.dj_11_5_q3zux_dt_intro);
            // Any other code, 400 included, gets an empty string rather than null.
            default:
                return "";
        }
    }

    /**
     * 设置每个彩种相应的信息
     */
    public static void setLotteryInfo(CaiPiao caipiao) {

        // A type outside 400 to 405 and 500 to 520 leaves caipiao unchanged, since the switch has
        // no default.
        switch (caipiao.getCurrentWanfa().getType()) {
            // 排列三
            case 400:
            // The 排列三 plays set only the number list. They leave the minimum count and groupNum as
            // they were.
            case 401:
            case 402:
                // 400 to 402 offer the single digits 0 to 9.
                caipiao.setQianquList(CaipiaoUtil.getHaomaList(0, 9));
                break;
            case 403:
                // Sum-value plays offer 0 to 27 for 403, 1 to 26 for 404 and 3 to 24 for 405.
                caipiao.setQianquList(CaipiaoUtil.getPL3HZHaomaList(0, 27));
                break;
            case 404:
                caipiao.setQianquList(CaipiaoUtil.getPL3HZHaomaList(1, 26));
                break;
            case 405:
                caipiao.setQianquList(CaipiaoUtil.getPL3HZHaomaList(3, 24));
                break;

            // 11 选 5
            case 500:
                // The 11 选 5 plays set only the minimum count and groupNum, not a number list. For
                // 500 to 506 the minimum equals the count to be picked: 2 for 500, rising by one
                // to 8 for 506.
                caipiao.setQianquMinCount(2);
                caipiao.groupNum = 1;
                break;
            case 501:
                caipiao.setQianquMinCount(3);
                caipiao.groupNum = 1;
                break;
            case 502:
                caipiao.setQianquMinCount(4);
                caipiao.groupNum = 1;
                break;
            case 503:
                caipiao.setQianquMinCount(5);
                caipiao.groupNum = 1;
                break;
            case 504:
                caipiao.setQianquMinCount(6);
                caipiao.groupNum = 1;
                break;
            case 505:
                caipiao.setQianquMinCount(7);
                caipiao.groupNum = 1;
                break;
            case 506:
                caipiao.setQianquMinCount(8);
                caipiao.groupNum = 1;
                break;
            case 507:
                // 507 needs a single number in a single group.
                caipiao.setQianquMinCount(1);
                caipiao.groupNum = 1;
                break;
            case 508:
                // 508 asks for at least one number in each of two separate groups.
                caipiao.setQianquMinCount(1);
                caipiao.groupNum = 2;
                break;
            case 509:
                caipiao.setQianquMinCount(2);
                caipiao.groupNum = 1;
                break;
            case 510:
                // 510 extends 508 to three groups, each needing at least one number.
                caipiao.setQianquMinCount(1);
                caipiao.groupNum = 3;
                break;
            case 511:
                // 511, like 509, uses one group whose minimum equals the count of numbers matched:
                // 3 here, 2 for 509.
                caipiao.setQianquMinCount(3);
                caipiao.groupNum = 1;
                break;

            // 胆拖
            case 512:
                // 512 to 518 reuse the minimums of 500 to 506 unchanged, from 2 up to 8, in one
                // group.
                caipiao.setQianquMinCount(2);
                caipiao.groupNum = 1;
                break;
            case 513:
                caipiao.setQianquMinCount(3);
                caipiao.groupNum = 1;
                break;
            case 514:
                caipiao.setQianquMinCount(4);
                caipiao.groupNum = 1;
                break;
            case 515:
                caipiao.setQianquMinCount(5);
                caipiao.groupNum = 1;
                break;
            case 516:
                caipiao.setQianquMinCount(6);
                caipiao.groupNum = 1;
                break;
            case 517:
                caipiao.setQianquMinCount(7);
                caipiao.groupNum = 1;
                break;
            case 518:
                caipiao.setQianquMinCount(8);
                caipiao.groupNum = 1;
                break;
            case 519:
                // 519 and 520 copy the group plays 509 and 511, needing 2 and 3 numbers in one
                // group.
                caipiao.setQianquMinCount(2);
                caipiao.groupNum = 1;
                break;
            case 520:
                caipiao.setQianquMinCount(3);
                caipiao.groupNum = 1;
                break;
        }


    }

}
