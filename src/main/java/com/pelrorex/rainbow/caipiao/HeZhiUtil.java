/*
 * Counts how many bets each three-digit sum holds for a sum play, by going through every digit
 * triple and keeping those the play type allows.
 */
package com.pelrorex.rainbow.caipiao;

import java.util.HashMap;

/**
 * 排列3/福彩3D和值玩法：每个和值对应的注数
 */
public class HeZhiUtil {

    /**
     * @param type 403 直选和值(三位有序)，404 组三和值(两个号码相同)，405 组六和值(三个号码不同)
     * @return 和值(不补0的文字) → 注数
     */
    public static HashMap<String, Integer> getCountMap(int type) {
        HashMap<String, Integer> map = new HashMap<>();
        // All 1000 triples are visited, and any type other than 404 or 405 counts every ordered
        // triple. For sum 3 the counts are 10, 1 and 1 for types 403, 404 and 405.
        for (int a = 0; a <= 9; a++) {
            for (int b = 0; b <= 9; b++) {
                for (int c = 0; c <= 9; c++) {
                    boolean count;
                    if (type == 404) {
                        count = a == b && b < c || a < b && b == c; // 组三：一对加一个不同号码，每组只计一次
                    } else if (type == 405) {
                        count = a < b && b < c;
                    } else {
                        count = true;
                    }
                    if (count) {
                        String sum = String.valueOf(a + b + c);
                        Integer old = map.get(sum);
                        // Sums that no kept triple reaches are absent, for example below 3 or
                        // above 24 for type 405, so a lookup there returns null.
                        map.put(sum, old == null ? 1 : old + 1);
                    }
                }
            }
        }
        return map;
    }
}
