/*
 * Static lookup tables for lottery pass modes written as "N串M", in two families (BD and JC), plus
 * a name lookup keyed by game type and play id. In the calculation maps each mode maps to the
 * combination sizes it is built from, and M always equals the sum of C(N,k) over those sizes. The
 * value maps give each mode an integer code, and getPassTypeByManner turns a JC code back into its
 * mode string. The Str methods list the multi-ticket modes offered for a given number of
 * selections, so their strings are the keys to look up in the matching calculation and value maps.
 * No state is shared: every method builds and returns a new collection on each call.
 */
package com.pelrorex.rainbow.caipiao;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no fields, so its methods can be called in any order. Because every call rebuilds its
 * whole table, a caller that looks up many modes should fetch a map once and reuse it. Changing
 * one returned collection does not affect later calls.
 */
public class MannerUtils {
    /**
     * 获取北单的过关及注数计算
     */
    public static HashMap<String, int[]> getBDMannerCalculation() {
        // For key "N串M", the value lists each subset size k to enumerate from N selections, and M
        // is the total ticket count. For example, "4串11" maps to {2,3,4}, and C(4,2)+C(4,3)+C(4,4)
        // = 6+4+1 = 11.
        HashMap<String, int[]> MannerCalculation = new HashMap<>();

        // Size 1 means each selection stands alone, so the ticket count equals the number of
        // selections, since C(N,1) = N.
        MannerCalculation.put("单关", new int[]{1});
        MannerCalculation.put("2串1", new int[]{2});
        // In BD, a mode whose array starts at 1 also counts singles. For example, "2串3" is
        // C(2,1)+C(2,2) = 2+1 = 3, and "6串63" is 6 singles plus the 57 of "6串57".
        MannerCalculation.put("2串3", new int[]{1, 2});
        MannerCalculation.put("3串1", new int[]{3});
        MannerCalculation.put("3串4", new int[]{2, 3});
        MannerCalculation.put("3串7", new int[]{1, 2, 3});
        MannerCalculation.put("4串1", new int[]{4});
        MannerCalculation.put("4串5", new int[]{3, 4});
        MannerCalculation.put("4串11", new int[]{2, 3, 4});
        MannerCalculation.put("4串15", new int[]{1, 2, 3, 4});
        MannerCalculation.put("5串1", new int[]{5});
        MannerCalculation.put("5串6", new int[]{4, 5});
        MannerCalculation.put("5串16", new int[]{3, 4, 5});
        MannerCalculation.put("5串26", new int[]{2, 3, 4, 5});
        MannerCalculation.put("5串31", new int[]{1, 2, 3, 4, 5});

        // From 6 selections upward, modes are built from the full combination downward. "6串22" is
        // C(6,4)+C(6,5)+C(6,6) = 15+6+1.
        MannerCalculation.put("6串1", new int[]{6});
        MannerCalculation.put("6串7", new int[]{5, 6});
        MannerCalculation.put("6串22", new int[]{4, 5, 6});
        MannerCalculation.put("6串42", new int[]{3, 4, 5, 6});
        MannerCalculation.put("6串57", new int[]{2, 3, 4, 5, 6});
        MannerCalculation.put("6串63", new int[]{1, 2, 3, 4, 5, 6});

        // For 7 through 15 selections, only the single all-selections mode "N串1" is listed, with
        // array {N} and exactly one ticket.
        MannerCalculation.put("7串1", new int[]{7});

        MannerCalculation.put("8串1", new int[]{8});

        MannerCalculation.put("9串1", new int[]{9});

        MannerCalculation.put("10串1", new int[]{10});

        MannerCalculation.put("11串1", new int[]{11});

        MannerCalculation.put("12串1", new int[]{12});

        MannerCalculation.put("13串1", new int[]{13});

        MannerCalculation.put("14串1", new int[]{14});

        MannerCalculation.put("15串1", new int[]{15});

        return MannerCalculation;
    }

    public static HashMap<String, Integer> getBDMannerValue() {
        // Codes run 1 to 30 in the same order as the calculation map: grouped by N, then by rising
        // M. The class has no reverse map for BD codes.
        HashMap<String, Integer> MannerCalculation = new HashMap<>();

        MannerCalculation.put("单关", 1);
        MannerCalculation.put("2串1", 2);
        MannerCalculation.put("2串3", 3);
        MannerCalculation.put("3串1", 4);
        MannerCalculation.put("3串4", 5);
        MannerCalculation.put("3串7", 6);
        MannerCalculation.put("4串1", 7);
        MannerCalculation.put("4串5", 8);
        MannerCalculation.put("4串11", 9);
        MannerCalculation.put("4串15", 10);
        MannerCalculation.put("5串1", 11);
        MannerCalculation.put("5串6", 12);
        MannerCalculation.put("5串16", 13);
        MannerCalculation.put("5串26", 14);
        MannerCalculation.put("5串31", 15);

        MannerCalculation.put("6串1", 16);
        MannerCalculation.put("6串7", 17);
        MannerCalculation.put("6串22", 18);
        MannerCalculation.put("6串42", 19);
        MannerCalculation.put("6串57", 20);
        MannerCalculation.put("6串63", 21);

        MannerCalculation.put("7串1", 22);

        MannerCalculation.put("8串1", 23);

        MannerCalculation.put("9串1", 24);

        MannerCalculation.put("10串1", 25);

        MannerCalculation.put("11串1", 26);

        MannerCalculation.put("12串1", 27);

        MannerCalculation.put("13串1", 28);

        MannerCalculation.put("14串1", 29);

        MannerCalculation.put("15串1", 30);

        return MannerCalculation;
    }

    /**
     * Returns the BD multi-ticket modes (M greater than 1) whose N does not exceed size, capped at
     * N = 6. Neither "单关" nor any "N串1" mode is returned. The switch has no default, so any size
     * outside 2 to 15 returns an empty list.
     */
    public static ArrayList<String> getBDMannerStr(int size) {
        ArrayList<String> MannerCalculation = new ArrayList<>();

        switch (size) {
            // With 2 selections, "2串3" is the only mode with more than one ticket.
            case 2:
                MannerCalculation.add("2串3");
                break;
            case 3:
                MannerCalculation.add("2串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("3串7");
                break;
            case 4:
                MannerCalculation.add("2串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("3串7");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串11");
                MannerCalculation.add("4串15");
                break;
            case 5:
                MannerCalculation.add("2串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("3串7");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串11");
                MannerCalculation.add("4串15");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串26");
                MannerCalculation.add("5串31");
                break;
            // Cases 6 through 15 fall through to the same list. Larger selection counts gain no
            // new multi-ticket modes because BD defines only "N串1" above 6.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                MannerCalculation.add("2串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("3串7");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串11");
                MannerCalculation.add("4串15");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串26");
                MannerCalculation.add("5串31");
                MannerCalculation.add("6串7");
                MannerCalculation.add("6串22");
                MannerCalculation.add("6串42");
                MannerCalculation.add("6串57");
                MannerCalculation.add("6串63");
                break;
        }
        return MannerCalculation;
    }

    /**
     * 竟彩的过关方式用的
     */
    public static ArrayList<String> getJCMannerStr(int size) {
        // Returns the JC modes offered for a number of selections. Each list is the previous
        // size's list with that size's modes appended, so earlier entries keep their order.
        ArrayList<String> MannerCalculation = new ArrayList<>();

        switch (size) {
            // Two selections give no multi-ticket mode here, so the list stays empty. Unlike BD,
            // the JC lists never include "2串3".
            case 2:
                break;
            case 3:
                // For 3 selections, "3串3" is three 2-match tickets (C(3,2) = 3), and "3串4" adds
                // the single 3-match ticket.
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                break;
            case 4:
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("4串4");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串6");
                MannerCalculation.add("4串11");
                break;
            case 5:
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("4串4");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串6");
                MannerCalculation.add("4串11");
                MannerCalculation.add("5串5");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串10");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串20");
                MannerCalculation.add("5串26");
                break;
            case 6:
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("4串4");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串6");
                MannerCalculation.add("4串11");
                MannerCalculation.add("5串5");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串10");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串20");
                MannerCalculation.add("5串26");
                MannerCalculation.add("6串6");
                MannerCalculation.add("6串7");
                MannerCalculation.add("6串15");
                MannerCalculation.add("6串20");
                MannerCalculation.add("6串22");
                MannerCalculation.add("6串35");
                MannerCalculation.add("6串42");
                MannerCalculation.add("6串50");
                MannerCalculation.add("6串57");
                break;
            // For 7 selections, "7串7" uses 6-of-7 (C(7,6) = 7), "7串21" uses 5-of-7, "7串35" uses
            // 4-of-7, and "7串8" is 7 plus the full ticket.
            case 7:
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("4串4");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串6");
                MannerCalculation.add("4串11");
                MannerCalculation.add("5串5");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串10");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串20");
                MannerCalculation.add("5串26");
                MannerCalculation.add("6串6");
                MannerCalculation.add("6串7");
                MannerCalculation.add("6串15");
                MannerCalculation.add("6串20");
                MannerCalculation.add("6串22");
                MannerCalculation.add("6串35");
                MannerCalculation.add("6串42");
                MannerCalculation.add("6串50");
                MannerCalculation.add("6串57");
                MannerCalculation.add("7串7");
                MannerCalculation.add("7串8");
                MannerCalculation.add("7串21");
                MannerCalculation.add("7串35");
                MannerCalculation.add("7串120");
                break;
            // The default covers every size without its own case, so 8 or more selections all get
            // the same list, capped at the 8串 modes.
            default:
                MannerCalculation.add("3串3");
                MannerCalculation.add("3串4");
                MannerCalculation.add("4串4");
                MannerCalculation.add("4串5");
                MannerCalculation.add("4串6");
                MannerCalculation.add("4串11");
                MannerCalculation.add("5串5");
                MannerCalculation.add("5串6");
                MannerCalculation.add("5串10");
                MannerCalculation.add("5串16");
                MannerCalculation.add("5串20");
                MannerCalculation.add("5串26");
                MannerCalculation.add("6串6");
                MannerCalculation.add("6串7");
                MannerCalculation.add("6串15");
                MannerCalculation.add("6串20");
                MannerCalculation.add("6串22");
                MannerCalculation.add("6串35");
                MannerCalculation.add("6串42");
                MannerCalculation.add("6串50");
                MannerCalculation.add("6串57");
                MannerCalculation.add("7串7");
                MannerCalculation.add("7串8");
                MannerCalculation.add("7串21");
                MannerCalculation.add("7串35");
                MannerCalculation.add("7串120");
                MannerCalculation.add("8串8");
                MannerCalculation.add("8串9");
                MannerCalculation.add("8串28");
                MannerCalculation.add("8串56");
                MannerCalculation.add("8串70");
                MannerCalculation.add("8串247");
                break;
        }
        return MannerCalculation;
    }

    /**
     * Codes 1 to 42 are grouped by N and then ordered by rising M, with "N串1" first in each group.
     * getPassTypeByManner holds the exact reverse pairs, so adding or renumbering a mode means
     * editing both maps the same way.
     */
    public static HashMap<String, Integer> getJCMannerValue() {
        HashMap<String, Integer> MannerCalculation = new HashMap<>();

        MannerCalculation.put("单关", 1);
        MannerCalculation.put("2串1", 2);
        MannerCalculation.put("3串1", 3);
        MannerCalculation.put("3串3", 4);
        MannerCalculation.put("3串4", 5);
        MannerCalculation.put("4串1", 6);
        MannerCalculation.put("4串4", 7);
        MannerCalculation.put("4串5", 8);
        MannerCalculation.put("4串6", 9);
        MannerCalculation.put("4串11", 10);
        MannerCalculation.put("5串1", 11);
        MannerCalculation.put("5串5", 12);
        MannerCalculation.put("5串6", 13);
        MannerCalculation.put("5串10", 14);
        MannerCalculation.put("5串16", 15);
        MannerCalculation.put("5串20", 16);
        MannerCalculation.put("5串26", 17);

        MannerCalculation.put("6串1", 18);
        MannerCalculation.put("6串6", 19);
        MannerCalculation.put("6串7", 20);
        MannerCalculation.put("6串15", 21);
        MannerCalculation.put("6串20", 22);
        MannerCalculation.put("6串22", 23);
        MannerCalculation.put("6串35", 24);
        MannerCalculation.put("6串42", 25);
        MannerCalculation.put("6串50", 26);
        MannerCalculation.put("6串57", 27);

        MannerCalculation.put("7串1", 28);
        MannerCalculation.put("7串7", 29);
        MannerCalculation.put("7串8", 30);
        MannerCalculation.put("7串21", 31);
        MannerCalculation.put("7串35", 32);
        MannerCalculation.put("7串120", 33);
        // "7串127" and "8串255" have codes here, but getJCMannerStr never offers them and
        // getJCMannerCalculation has no sizes for them.
        MannerCalculation.put("7串127", 34);

        MannerCalculation.put("8串1", 35);
        MannerCalculation.put("8串8", 36);
        MannerCalculation.put("8串9", 37);
        MannerCalculation.put("8串28", 38);
        MannerCalculation.put("8串56", 39);
        MannerCalculation.put("8串70", 40);
        MannerCalculation.put("8串247", 41);
        MannerCalculation.put("8串255", 42);

        return MannerCalculation;
    }

    /**
     * 竟彩过关方式的值对应的名称
     */
    public static HashMap<Integer, String> getPassTypeByManner() {
        // Each code from getJCMannerValue maps back to its mode string, one to one. A code outside
        // 1 to 42 has no entry, so HashMap.get returns null for it.
        HashMap<Integer, String> MannerCalculation = new HashMap<>();

        MannerCalculation.put(1, "单关");
        MannerCalculation.put(2, "2串1");
        MannerCalculation.put(3, "3串1");
        MannerCalculation.put(4, "3串3");
        MannerCalculation.put(5, "3串4");
        MannerCalculation.put(6, "4串1");
        MannerCalculation.put(7, "4串4");
        MannerCalculation.put(8, "4串5");
        MannerCalculation.put(9, "4串6");
        MannerCalculation.put(10, "4串11");
        MannerCalculation.put(11, "5串1");
        MannerCalculation.put(12, "5串5");
        MannerCalculation.put(13, "5串6");
        MannerCalculation.put(14, "5串10");
        MannerCalculation.put(15, "5串16");
        MannerCalculation.put(16, "5串20");
        MannerCalculation.put(17, "5串26");

        MannerCalculation.put(18, "6串1");
        MannerCalculation.put(19, "6串6");
        MannerCalculation.put(20, "6串7");
        MannerCalculation.put(21, "6串15");
        MannerCalculation.put(22, "6串20");
        MannerCalculation.put(23, "6串22");
        MannerCalculation.put(24, "6串35");
        MannerCalculation.put(25, "6串42");
        MannerCalculation.put(26, "6串50");
        MannerCalculation.put(27, "6串57");

        MannerCalculation.put(28, "7串1");
        MannerCalculation.put(29, "7串7");
        MannerCalculation.put(30, "7串8");
        MannerCalculation.put(31, "7串21");
        MannerCalculation.put(32, "7串35");
        MannerCalculation.put(33, "7串120");
        MannerCalculation.put(34, "7串127");

        MannerCalculation.put(35, "8串1");
        MannerCalculation.put(36, "8串8");
        MannerCalculation.put(37, "8串9");
        MannerCalculation.put(38, "8串28");
        MannerCalculation.put(39, "8串56");
        MannerCalculation.put(40, "8串70");
        MannerCalculation.put(41, "8串247");
        MannerCalculation.put(42, "8串255");

        return MannerCalculation;
    }

    /**
     * 竟彩的过关及注数计算
     */
    public static HashMap<String, int[]> getJCMannerCalculation() {
        // Unlike the BD map, many JC modes use a single size smaller than N. For example, "4串6" is
        // {2}, giving C(4,2) = 6 tickets. The map has no entry for "单关", "7串127" or "8串255", so
        // get returns null for those keys.
        HashMap<String, int[]> MannerCalculation = new HashMap<>();
        MannerCalculation.put("2串1", new int[]{2});
        MannerCalculation.put("3串1", new int[]{3});
        MannerCalculation.put("3串3", new int[]{2});
        MannerCalculation.put("3串4", new int[]{2, 3});
        MannerCalculation.put("4串1", new int[]{4});
        MannerCalculation.put("4串4", new int[]{3});
        MannerCalculation.put("4串5", new int[]{3, 4});
        MannerCalculation.put("4串6", new int[]{2});
        MannerCalculation.put("4串11", new int[]{2, 3, 4});
        MannerCalculation.put("5串1", new int[]{5});
        MannerCalculation.put("5串5", new int[]{4});
        MannerCalculation.put("5串6", new int[]{4, 5});
        MannerCalculation.put("5串10", new int[]{2});

        MannerCalculation.put("5串16", new int[]{3, 4, 5});
        // "5串20" is C(5,2)+C(5,3) = 10+10 = 20 tickets.
        MannerCalculation.put("5串20", new int[]{2, 3});
        MannerCalculation.put("5串26", new int[]{2, 3, 4, 5});
        MannerCalculation.put("6串1", new int[]{6});
        MannerCalculation.put("6串6", new int[]{5});
        MannerCalculation.put("6串7", new int[]{5, 6});
        MannerCalculation.put("6串15", new int[]{2});
        MannerCalculation.put("6串20", new int[]{3});
        MannerCalculation.put("6串22", new int[]{4, 5, 6});
        MannerCalculation.put("6串35", new int[]{2, 3});
        MannerCalculation.put("6串42", new int[]{3, 4, 5, 6});
        // "6串50" is C(6,2)+C(6,3)+C(6,4) = 15+20+15 = 50 tickets.
        MannerCalculation.put("6串50", new int[]{2, 3, 4});
        MannerCalculation.put("6串57", new int[]{2, 3, 4, 5, 6});
        MannerCalculation.put("7串1", new int[]{7});
        MannerCalculation.put("7串7", new int[]{6});
        MannerCalculation.put("7串8", new int[]{6, 7});
        MannerCalculation.put("7串21", new int[]{5});
        MannerCalculation.put("7串35", new int[]{4});
        // "7串120" uses every size from 2 to 7: 21+35+35+21+7+1 = 120.
        MannerCalculation.put("7串120", new int[]{2, 3, 4, 5, 6, 7});
        MannerCalculation.put("8串1", new int[]{8});
        MannerCalculation.put("8串8", new int[]{7});
        MannerCalculation.put("8串9", new int[]{7, 8});
        MannerCalculation.put("8串28", new int[]{6});
        MannerCalculation.put("8串56", new int[]{5});
        MannerCalculation.put("8串70", new int[]{4});
        // "8串247" uses every size from 2 to 8: 28+56+70+56+28+8+1 = 247.
        MannerCalculation.put("8串247", new int[]{2, 3, 4, 5, 6, 7, 8});

        return MannerCalculation;
    }


    /**
     * 根据彩种和玩法获取投注方式名称
     *
     * @param gameType 彩种
     * @param playId   玩法
     */
    public static String getMannerStr(int gameType, int playId) {
        // Stays the empty string if no branch matches, so an unknown combination of gameType and
        // playId returns "" rather than null.
        String name = "";
        if (gameType == 30007 || gameType == 10004) {
            // 直选/组三/组六玩法
            switch (playId) {
                // For ids 11 to 26, the tens digit picks the entry form (1 for 单式, 2 for 复式) and
                // the units digit picks the kind (1 for 直选, 3 for 组三, 6 for 组六).
                case 11:
                    name = "直选单式";
                    break;
                case 13:
                    name = "组三单式";
                    break;
                case 16:
                    name = "组六单式";
                    break;
                case 21:
                    name = "直选复式";
                    break;
                case 23:
                    name = "组三复式";
                    break;
                case 26:
                    name = "组六复式";
                    break;
                // The 和值 ids do not follow that units pattern: they run 31, 32, 33 for 直选, 组三, 组六.
                case 31:
                    name = "直选和值";
                    break;
                case 32:
                    name = "组三和值";
                    break;
                case 33:
                    name = "组六和值";
                    break;
            }
        } else if (gameType == 20001 || gameType == 20000 || gameType == 20007 || gameType == 20008) {
            // 任选/前二/前三玩法
            switch (playId) {
                // Ids 2 to 8 are 任选 with the choice count equal to the id. Id 1 is 前一, and ids 9
                // to 12 cover the 前二 and 前三 options.
                case 1:
                    name = "前一";
                    break;
                case 2:
                    name = "任选二";
                    break;
                case 3:
                    name = "任选三";
                    break;
                case 4:
                    name = "任选四";
                    break;
                case 5:
                    name = "任选五";
                    break;
                case 6:
                    name = "任选六";
                    break;
                case 7:
                    name = "任选七";
                    break;
                case 8:
                    name = "任选八";
                    break;
                case 9:
                    name = "前二直选";
                    break;
                case 10:
                    name = "前二组选";
                    break;
                case 11:
                    name = "前三直选";
                    break;
                case 12:
                    name = "前三组选";
                    break;
            }
        } else {
            // Every other gameType uses this table. Ids 5 to 7 are ids 1 to 3 plus 4, the 追加 forms
            // of 单式, 复式 and 胆拖. There is no case 4, so id 4 returns "".
            switch (playId) {
                case 1:
                    name = "单式";
                    break;
                case 2:
                    name = "复式";
                    break;
                case 3:
                    name = "胆拖";
                    break;
                case 5:
                    name = "单式追加";
                    break;
                case 6:
                    name = "复式追加";
                    break;
                case 7:
                    name = "胆拖追加";
                    break;
            }
        }

        // Ids not matched in the chosen branch also return "", because the switches have no
        // default.
        return name;
    }
}
