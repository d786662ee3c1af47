/*
 * Counts the bets in a football selection, where each match contributes its number of picked
 * outcomes and some matches are marked as bankers. getZhuNumByKind splits the matches and hands
 * the non-bankers to the recursive combine. The single shared instance rebuilds its two list
 * fields on every call.
 */
package com.pelrorex.rainbow.caipiao;

import com.pelrorex.rainbow.bean.JCFootballInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选择的胆拖中 !!!!!!  计算注数
 */
public class CalculateZhuSuUtil {
    List<JCFootballInfo> listDan = new ArrayList<>();
    List<JCFootballInfo> listNoDan = new ArrayList<>();


    private CalculateZhuSuUtil() {
    }

    private static class InstanceHolder {
        private static final CalculateZhuSuUtil instance = new CalculateZhuSuUtil();
    }

    public static CalculateZhuSuUtil getIntance() {
        return CalculateZhuSuUtil.InstanceHolder.instance;
    }

    /**
     * 根据最小选择场数,和所有已选择的的场数   计算注数
     *
     * @param list:已经选择的比赛
     * @param selectCount：每注选取的比赛最小数
     * @return 返回总注数
     */
    public long getZhuNumByKind(List<JCFootballInfo> list, int selectCount) {

        // When every chosen match must appear in each bet, there is one combination, so the count
        // is just the product of the picks.
        if (selectCount == list.size()) {
            return getNum(list);
        }

        listDan.clear();
        listNoDan.clear();

        for (int i = 0; i < list.size(); i++) {
            JCFootballInfo j = list.get(i);
            if (list.get(i).isSelectedDan) {
                listDan.add(j);
            } else {
                listNoDan.add(j);
            }
        }
        // Bankers sit in every bet, so only the remaining selectCount minus banker-count places
        // are chosen from the non-bankers.
        long dantuo = combine(listNoDan, listNoDan.size(), selectCount - listDan.size());
        long dannum = getNum(listDan);

        return dannum * dantuo;
    }

    /**
     * 获取相应场数的注数
     *
     * @param list 比赛集合
     * @return 返回注数
     */
    private long getNum(List<JCFootballInfo> list) {
        // An empty list gives 1, so with no bankers the result is the combine sum alone.
        long num = 1;
        for (JCFootballInfo jc : list) {
            num *= jc.getSelectedNum();
        }
        return num;
    }

    /**
     * 根据最大选择场数和已选择场数，计算注数
     *
     * @param list:已经选择的比赛
     * @param max：最大选取的比赛最大数
     * @param k：每注选取的比赛最小数
     * @return 返回总注数
     */
    private long combine(List<JCFootballInfo> list, int max, int k) {
        long sum = 0;
        // Sums, over each k-subset of the first max items, the product of their selected counts,
        // taking item i-1 as the highest member. Counts 2, 1, 3 with k = 2 give 3*(1+2) + 1*2 =
        // 11.
        for (int i = max; i >= k; i--) {
            try {
                JCFootballInfo t = list.get(i - 1);
                if (k > 1) {
                    sum += t.getSelectedNum() * combine(list, i - 1, k - 1);
                } else
                    sum += t.getSelectedNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sum;
    }

}
