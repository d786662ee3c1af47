/*
 * Holds the bet-option tables as static arrays built once when the class loads. Display arrays and
 * code arrays are parallel, so one index picks both a label and the code sent for it. The
 * mixed-play tables are put together by concat from the per-play arrays in a fixed order, and
 * prefix first stamps a play code onto each entry.
 */
package com.pelrorex.rainbow.caipiao;

/**
 * 竞彩/足彩/北单各玩法选项的显示文字和提交给后台的选项代码。
 * 数组下标与选号按钮、赔率数组(sp)的下标一一对应。
 * 混合投注的后台代码带玩法前缀"玩法编号|"，与后台回传的投注内容格式一致。
 */
public class CPValueUtil {

    // ------------------ 竞彩足球 显示 ------------------
    public static final String[] spfValueArr = {"胜", "平", "负"};
    public static final String[] rqspfValueArr = {"让胜", "让平", "让负"};
    /**
     * Index 7 reads "7+" here, but its code at the same index in BSZjqValueArr is "7".
     */
    public static final String[] zjqValueArr = {"0", "1", "2", "3", "4", "5", "6", "7+"};
    public static final String[] bqcValueArr = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};
    /**
     * It has 31 entries (13 home-win scores, 5 draws, 13 away-win scores) and matches
     * BSBifenValueArr index for index.
     */
    public static final String[] bifenValueArr = {
            "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他",
            "0:0", "1:1", "2:2", "3:3", "平其他",
            "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他"};
    // 混合投注：胜平负3 + 让球胜平负3 + 总进球8 + 半全场9 + 比分31
    public static final String[] hunheValueArr = concat(spfValueArr, rqspfValueArr, zjqValueArr, bqcValueArr, bifenValueArr);

    // ------------------ 竞彩足球 后台代码 ------------------
    public static final String[] BSSpfValueArr = {"3", "1", "0"};
    /**
     * Each code joins two result codes in bqcValueArr's order; for example, index 1 is "31" and
     * index 8 is "00".
     */
    public static final String[] BSBqcValueArr = {"33", "31", "30", "13", "11", "10", "03", "01", "00"};
    // 比分：主队进球在前，胜其他90，平其他99，负其他09
    public static final String[] BSBifenValueArr = {
            "10", "20", "21", "30", "31", "32", "40", "41", "42", "50", "51", "52", "90",
            "00", "11", "22", "33", "99",
            "01", "02", "12", "03", "13", "23", "04", "14", "24", "05", "15", "25", "09"};
    private static final String[] BSZjqValueArr = {"0", "1", "2", "3", "4", "5", "6", "7"};
    // 混合投注只选了一种玩法时按该玩法提交，不带前缀
    public static final String[] BSNotHunHeValueArr = concat(BSSpfValueArr, BSSpfValueArr, BSZjqValueArr, BSBqcValueArr, BSBifenValueArr);
    /**
     * It has the same order and length as hunheValueArr: 3+3+8+9+31 = 54. Index 3, the first
     * handicap option, gives "511|3", and index 6 gives "503|0". The handicap block reuses
     * BSSpfValueArr and differs only in its prefix.
     */
    public static final String[] BSHunHeValueArr = concat(prefix("501|", BSSpfValueArr), prefix("511|", BSSpfValueArr),
            prefix("503|", BSZjqValueArr), prefix("504|", BSBqcValueArr), prefix("502|", BSBifenValueArr));

    // ------------------ 胜负彩 ------------------
    public static final String[] SFC_SPF_ValueArr = {"3", "1", "0"};

    // ------------------ 竞彩篮球 显示 ------------------
    public static final String[] LQ_SF_ValueArr = {"主胜", "主负"};
    public static final String[] LQ_RFSF_ValueArr = {"让分主胜", "让分主负"};
    public static final String[] LQ_DXF_ValueArr = {"大分", "小分"};
    public static final String[] LQ_SFC_ValueArr = {"主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+",
            "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+"};
    // 混合投注：胜负2 + 让分胜负2 + 大小分2 + 胜分差12
    public static final String[] LQ_HH_ValueArr = concat(LQ_SF_ValueArr, LQ_RFSF_ValueArr, LQ_DXF_ValueArr, LQ_SFC_ValueArr);

    // ------------------ 竞彩篮球 后台代码 ------------------
    public static final String[] BS_LQ_SF_ValueArr = {"3", "0"};
    public static final String[] BS_LQ_DXF_ValueArr = {"1", "2"};
    // 主胜01-06，客胜11-16
    public static final String[] BS_LQ_SFC_ValueArr = {"01", "02", "03", "04", "05", "06", "11", "12", "13", "14", "15", "16"};
    /**
     * Its 18 entries match LQ_HH_ValueArr, and the second block again reuses the plain win/lose
     * codes.
     */
    public static final String[] BS_LQ_NOT_HH_ValueArr = concat(BS_LQ_SF_ValueArr, BS_LQ_SF_ValueArr, BS_LQ_DXF_ValueArr, BS_LQ_SFC_ValueArr);
    /**
     * The blocks follow display order, so the "508|" block comes before "507|"; for example, index
     * 4, the first entry of the third block, is "508|1".
     */
    public static final String[] BS_LQ_HH_ValueArr = concat(prefix("505|", BS_LQ_SF_ValueArr), prefix("506|", BS_LQ_SF_ValueArr),
            prefix("508|", BS_LQ_DXF_ValueArr), prefix("507|", BS_LQ_SFC_ValueArr));

    // ------------------ 北京单场 ------------------
    public static final String[] BJDC_BF_ValueArr = {
            "1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "胜其他",
            "0:0", "1:1", "2:2", "3:3", "平其他",
            "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "负其他"};
    public static final String[] BJDC_SXDS_ValueArr = {"上单", "上双", "下单", "下双"};
    /**
     * It has 25 entries (ten wins, five draws, ten losses) with no five-goal scores, and matches
     * BJDC_BF_ValueArr index for index.
     */
    public static final String[] BS_BJDC_BF_ValueArr = {
            "10", "20", "21", "30", "31", "32", "40", "41", "42", "90",
            "00", "11", "22", "33", "99",
            "01", "02", "12", "03", "13", "23", "04", "14", "24", "09"};
    /**
     * This is the same array object as BSBqcValueArr. final fixes only the reference, so a write
     * into either array shows in both.
     */
    public static final String[] BS_BJDC_BQC_ValueArr = BSBqcValueArr;
    public static final String[] BS_BJDC_SXDS_ValueArr = {"1", "2", "3", "4"};

    /**
     * Static fields initialise top to bottom, so every array passed here must be declared above
     * the field being built. The first loop sums the lengths and the second copies each array at a
     * running offset; for example, lengths 3 and 2 give a 5-slot result with the second array
     * starting at 3.
     */
    private static String[] concat(String[]... arrays) {
        int length = 0;
        for (String[] array : arrays) {
            length += array.length;
        }
        String[] result = new String[length];
        int pos = 0;
        for (String[] array : arrays) {
            System.arraycopy(array, 0, result, pos, array.length);
            pos += array.length;
        }
        return result;
    }

    /**
     * Builds a new array and leaves the input untouched; prefix("501|", {"3","1","0"}) gives
     * {"501|3","501|1","501|0"}.
     */
    private static String[] prefix(String prefix, String[] array) {
        String[] result = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = prefix + array[i];
        }
        return result;
    }
}
