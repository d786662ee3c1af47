// Stand-in for the yuanyuan commons library's RegUtils: checks mainland mobile numbers and resident ID numbers.
package com.yuanyuan.commons.utils;

public class RegUtils {

    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** 15 digits, or 17 digits plus a digit or X. */
    public static boolean isIdNumber(String id) {
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
