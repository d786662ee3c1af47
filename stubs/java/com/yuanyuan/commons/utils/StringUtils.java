// Stand-in for the yuanyuan commons library's StringUtils: marks parts of a text red (as spans or as html).
package com.yuanyuan.commons.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final String RED = "#ed1309";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Marks every plain occurrence of key red. */
    public static CharSequence markRed(String text, String key) {
        return markRed(text, new String[]{Pattern.quote(key)});
    }

    /** Marks every match of each regular expression red. */
    public static CharSequence markRed(String text, String[] regexes) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (String regex : regexes) {
            Matcher m = Pattern.compile(regex).matcher(text);
            while (m.find()) {
                if (m.end() > m.start()) {
                    sb.setSpan(new ForegroundColorSpan(0xffed1309), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    /** Marks every number in the text red. */
    public static CharSequence setNumRed(String text) {
        return markRed(text, new String[]{"\\d+(\\.\\d+)?"});
    }

    /** Html of text where keyword is wrapped in a red font tag. */
    public static String keywordMadeRed(String text, String keyword) {
        if (isEmpty(text) || isEmpty(keyword)) {
            return text;
        }
        return text.replace(keyword, addHtml(keyword, RED));
    }

    public static String addHtml(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
