/*
 * Static helpers for the lottery screens: number lists and their row layout, random picks,
 * combination counts, and colored spans for numbers and amounts. getHaomaList, getRandomArray and
 * getStringArray combine to pick random numbers. colorHaoma backs both number-coloring methods,
 * each with its own colors.
 */
package com.pelrorex.rainbow.caipiao;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.wanfa.TouzhuButton;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 彩票工具类：号码列表、组合数、机选、号码着色
 */
public class CaipiaoUtil {

    /** from到to的号码，位数与to相同，例如(1,11)为"01"…"11"，(0,9)为"0"…"9" */
    public static List<String> getHaomaList(int from, int to) {
        // The width comes only from the digit count of to; for example, to = 35 gives "%02d", so 7
        // becomes "07". A from above to yields an empty list.
        String format = "%0" + String.valueOf(to).length() + "d";
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(format, i));
        }
        return list;
    }

    /** 和值列表，不补0，与HeZhiUtil.getCountMap的键相同 */
    public static List<String> getPL3HZHaomaList(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** 去掉末尾的空格 */
    public static String trimLast(String str) {
        int end = str.length();
        // Only the space character is stripped, so tabs and other whitespace stay, and an
        // all-space string comes back empty.
        while (end > 0 && str.charAt(end - 1) == ' ') {
            end--;
        }
        return str.substring(0, end);
    }

    /** 机选一注每组选的号码个数：组三2个，组六3个，和值1个，其它为前区最少个数 */
    public static int getRandomNumber(CaiPiao caiPiao) {
        // Types 403 to 405 are the same codes HeZhiUtil.getCountMap takes, so each of those plays
        // picks a single sum.
        switch (caiPiao.getCurrentWanfa().getType()) {
            case 401:
                return 2;
            case 402:
                return 3;
            case 403:
            case 404:
            case 405:
                return 1;
            default:
                return caiPiao.getQianquMinCount();
        }
    }

    /** 在0到size-1中随机取count个不重复的下标，从小到大排列 */
    public static int[] getRandomArray(int size, int count) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indexes.add(i);
        }
        // Shuffling every index and taking a prefix gives distinct picks, and a count above size
        // is capped at size; for example, size 11 and count 3 may give [7, 2, 9].
        Collections.shuffle(indexes);
        int[] array = new int[Math.min(count, size)];
        for (int i = 0; i < array.length; i++) {
            array[i] = indexes.get(i);
        }
        // Sorting turns that into [2, 7, 9], so the picks display in ascending order.
        Arrays.sort(array);
        return array;
    }

    public static List<String> getStringArray(List<String> list, int[] indexes) {
        List<String> result = new ArrayList<>();
        for (int index : indexes) {
            result.add(list.get(index));
        }
        return result;
    }

    public static int getSelectedBtnCount(List<TouzhuButton> list) {
        int count = 0;
        for (TouzhuButton button : list) {
            if (button.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /** 组合数C(n,k)，n<k时为0 */
    public static long getCombination(int n, int k) {
        if (k < 0 || n < k) {
            return 0;
        }
        long result = 1;
        for (int i = 1; i <= k; i++) {
            // Multiplying before dividing keeps every step exact, because after step i the result
            // equals C(n-k+i, i). For C(5,2): 1*4/1 = 4, then 4*5/2 = 10.
            result = result * (n - k + i) / i;
        }
        return result;
    }

    public static int getCount(int n, int k) {
        return (int) getCombination(n, k);
    }

    /** 按每行perRow个号码分行的行数 */
    public static int getColNum(List<String> list, int perRow) {
        // This is ceiling division: 11 numbers at 7 per row give (11 + 6) / 7 = 2 rows.
        return (list.size() + perRow - 1) / perRow;
    }

    /** 第row行的号码，最后一行不足perRow个时用null补齐 */
    public static List<String> getTextsByRow(List<String> list, int row, int perRow) {
        List<String> texts = new ArrayList<>();
        // Row 1 of 11 numbers at 7 per row covers indexes 7 to 13, so it holds 4 numbers and 3
        // nulls, which keeps every row perRow long for the grid.
        for (int i = row * perRow; i < (row + 1) * perRow; i++) {
            texts.add(i < list.size() ? list.get(i) : null);
        }
        return texts;
    }

    /** 号码着色："+"前的前区为红色，后区为蓝色 */
    public static CharSequence changColorDrawNumber(Context context, String haoma) {
        return colorHaoma(haoma, ContextCompat.getColor(context, R.color.red),
                ContextCompat.getColor(context, R.color.blue_bright));
    }

    /** 注数、金额等数字显示为红色，例如"共5注 10元" */
    public static CharSequence changColorZhuNumber(Context context, String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Each run of digits gets its own span, so "2.5元" colors "2" and "5" but not the dot.
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** 倒计时显示：不足1小时为"mm:ss"，否则为"HH:mm:ss" */
    public static String formatRemainTime(long ms) {
        // The time is truncated to whole seconds: 3,725,000 ms gives "01:02:05" and 59,999 ms
        // gives "00:59". Past 99 hours the hour field grows beyond two digits.
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getTotalZhushu(List<TouzhuquerenData> list) {
        int total = 0;
        for (TouzhuquerenData data : list) {
            total += data.getZhushu();
        }
        return total;
    }

    /** 保留两位小数(四舍五入) */
    public static double changeRatio(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds up to 2.68 instead of
        // being read as its slightly smaller binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 合买方案号码着色(前区红、后区蓝)，sizePercent为文字大小的百分比
     */
    public static CharSequence getTouzhuSpan(String haoma, int sizePercent) {
        // Uses fixed Color.RED and Color.BLUE instead of the app's color resources; a sizePercent
        // of 80 scales the whole text to 0.8.
        SpannableStringBuilder builder = colorHaoma(haoma, Color.RED, Color.BLUE);
        builder.setSpan(new RelativeSizeSpan(sizePercent / 100f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static SpannableStringBuilder colorHaoma(String haoma, int qianquColor, int houquColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(haoma);
        int index = haoma.indexOf('+');
        // Only the first '+' splits the text, and the '+' itself falls outside both spans. For
        // example, "01 02+03" colors indexes 0 to 4 red and 6 to 7 blue, and text without '+' is
        // entirely red.
        int qianquEnd = index == -1 ? haoma.length() : index;
        builder.setSpan(new ForegroundColorSpan(qianquColor), 0, qianquEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (index != -1) {
            builder.setSpan(new ForegroundColorSpan(houquColor), index + 1, haoma.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
