/*
 * Converts bets between the app's display form and the '#'-joined strings the server uses, and
 * maps numeric ids to names, icons and other ids. getMannerStr and getSubmitString turn a list of
 * confirmed bets into manner codes and bet bodies. chageBS2Front goes the other way: it splits
 * code and body strings and rewrites each body for display, prefixed with a label from
 * MannerUtils. markWiningRed highlights matched text and reports through the shared static
 * isMarkRed whether it coloured anything, so that flag must be read straight after the call. The
 * remaining methods are fixed lookups with a default.
 */
package com.pelrorex.rainbow.caipiao;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pelrorex.rainbow.R;
import com.pelrorex.rainbow.wanfa.AbsWanfa;
import com.pelrorex.rainbow.wanfa.Dantuo;
import com.pelrorex.rainbow.wanfa.HeZhiWanFa;
import com.pelrorex.rainbow.wanfa.NormalLetou;
import com.pelrorex.rainbow.wanfa.PL3ZXWanFa;
import com.pelrorex.rainbow.wanfa.PL3ZuXuanWanFa;
import com.pelrorex.rainbow.wanfa.TouzhuquerenData;
import com.pelrorex.rainbow.wanfa.WanfaFactory;

import java.util.List;

public class LotteryUtil {

    /**
     * Static and shared by all callers. Each markWiningRed call resets it to false and sets it to
     * true only when a span is added, so a later call overwrites the earlier result.
     */
    public static boolean isMarkRed = false;

    /**
     * Builds one manner code per bet, joined by '#', in the same order as list. The lottery id
     * picks the code table; within 30007/10004 and the 2000x group the code depends on each bet's
     * wfType. A type with no case adds nothing, so the result can
     * hold fewer codes than list has bets.
     */
    public static String getMannerStr(List<TouzhuquerenData> list, CaiPiao caiPiao){
        String manner = "";
        for(TouzhuquerenData touzhuquerenData : list){

            // For 400–402 the code depends on the number of bets: for example, wfType 401 with
            // zhushu 3 adds "23#", and with zhushu 1 adds "13#". For 403–405 the code is fixed.
            if(caiPiao.getId() == 30007 || caiPiao.getId() == 10004){
                switch (touzhuquerenData.getWfType()){
                    case 400:{
                        if(touzhuquerenData.getZhushu() > 1) {
                            manner += "21#";
                        }else{
                            manner += "11#";
                        }
                    }
                    break;
                    case 401:{
                        if(touzhuquerenData.getZhushu() > 1) {
                            manner += "23#";
                        }else{
                            manner += "13#";
                        }
                    }
                    break;
                    case 402:{
                        if(touzhuquerenData.getZhushu() > 1) {
                            manner += "26#";
                        }else{
                            manner += "16#";
                        }
                    }
                    break;
                    case 403:{
                        manner += "31#";
                    }
                    break;
                    case 404:{
                        manner += "32#";
                    }
                    break;
                    case 405:{
                        manner += "33#";
                    }
                    break;
                }
            }else if(caiPiao.getId() == 20001 || caiPiao.getId() == 20000 ||
                    caiPiao.getId() == 20007 || caiPiao.getId() == 20008){
                // Paired types such as 500 and 512 share one code. 507, 508 and 510 have codes of
                // their own.
                switch (touzhuquerenData.getWfType()){
                    case 500:
                    case 512:{
                        manner += "2#";
                    }
                    break;
                    case 501:
                    case 513: {
                        manner += "3#";
                    }
                    break;
                    case 502:
                    case 514:{
                        manner += "4#";
                    }
                    break;
                    case 503:
                    case 515:{
                        manner += "5#";
                    }
                    break;
                    case 504:
                    case 516:{
                        manner += "6#";
                    }
                    break;
                    case 505:
                    case 517:{
                        manner += "7#";
                    }
                    break;
                    case 506:
                    case 518:{
                        manner += "8#";
                    }
                    break;
                    case 507:{
                        manner += "1#";
                    }
                    break;
                    case 508:{
                        manner += "9#";
                    }
                    break;
                    case 509:
                    case 519:{
                        manner += "10#";
                    }
                    break;
                    case 510:{
                        manner += "11#";
                    }
                    break;
                    case 511:
                    case 520:{
                        manner += "12#";
                    }
                    break;
                }
            }else if(touzhuquerenData.getWfType() == 30){
                manner += "3#";
            }
            else {
                if(touzhuquerenData.getZhushu()>1) {
                    manner += "2#";
                }else{
                    manner += "1#";
                }
            }
        }

        // Drops the trailing '#', so "21#13#" becomes "21#13". If no bet added a code, "" is
        // returned unchanged.
        if(!TextUtils.isEmpty(manner)) {
            return manner.substring(0, manner.length() - 1);
        }else{
            return manner;
        }
    }

    /**
     * Builds one server body per bet, in list order, placing a '#' before each piece after the
     * first. WanfaFactory is called with an empty second argument only to learn the play class.
     * The bet's own submit string is then rewritten, where " | " separates positions, " + "
     * separates zones, "(...)" wraps banker numbers and a space separates numbers.
     */
    public static String getSubmitString(List<TouzhuquerenData> list){
        String s = "";
        for(TouzhuquerenData touzhuquerenData : list) {
            if(!TextUtils.isEmpty(s)){
                s+="#";
            }
            AbsWanfa wanfa = WanfaFactory.create(touzhuquerenData.getWfType(),"");
            if(touzhuquerenData.getCaipiaoId() == 20001 || touzhuquerenData.getCaipiaoId() == 20000 ||
                    touzhuquerenData.getCaipiaoId() == 20007 || touzhuquerenData.getCaipiaoId() == 20008){
                // Order matters: " | " must become "//" before spaces become "/". For a multi-bet,
                // "1 2 | 3 | 4 5" gives "1 2//3//4 5" and then "1/2//3//4/5". A single bet needs
                // only "1/2/3".
                if(wanfa instanceof PL3ZXWanFa){
                    if(touzhuquerenData.getZhushu() == 1){
                        s+= touzhuquerenData.getSubmitString().replace(" | ","/");
                    }else{
                        s+= touzhuquerenData.getSubmitString().replace(" | ","//").replace(" ","/");
                    }
                }else if(wanfa instanceof NormalLetou) {
                    // In this lottery group each space becomes "//", so "01 02" is sent as
                    // "01//02".
                    String hhtr = touzhuquerenData.getSubmitString().replace(" ", "//");
                    s += hhtr;
                }else if(wanfa instanceof Dantuo){
                    // Banker numbers end with '$'. For an input like "(01 02) 03 04" the steps
                    // give "01 02$ 03 04" and then "01/02$/03/04". chageBS2Front turns this back
                    // into "(01 02) 03 04".
                    String dantuo = touzhuquerenData.getSubmitString().replace("(","").replace(")", "$")
                            .replace(" ","/");
                    s += dantuo;
                }
            }else {
                // The same rewrite is used for every lottery outside the 2000x group.
                if(wanfa instanceof PL3ZXWanFa){
                    if(touzhuquerenData.getZhushu() == 1){
                        s+= touzhuquerenData.getSubmitString().replace(" | ","/");
                    }else{
                        s+= touzhuquerenData.getSubmitString().replace(" | ","//").replace(" ","/");
                    }
                }else if(wanfa instanceof PL3ZuXuanWanFa || wanfa instanceof HeZhiWanFa){
                    s+=touzhuquerenData.getSubmitString().replace(" ","/");
                }else if(wanfa instanceof Dantuo){
                    // Zones become comma-separated and the end of the banker group becomes "//".
                    // For an input like "(01 02) 03 + (05) 06" the steps give "(01 02) 03,(05)
                    // 06", then "01 02// 03,05// 06", then "01/02///03,05///06". chageBS2Front's
                    // codes 3 and 7 split this at the comma to restore it.
                    String dantuo = touzhuquerenData.getSubmitString().replace(" + ",",")
                            .replace("(","").replace(")","//").replace(" ","/");
                    s += dantuo;
                }else if(wanfa instanceof NormalLetou) {
                    // " + " becomes "//" before spaces become "/", so "01 02 + 03" is sent as
                    // "01/02//03".
                    String hhtr = touzhuquerenData.getSubmitString().replace(" + ", "//").replace(" ", "/");
                    s += hhtr;
                }
            }
        }
        // Writes the whole result to standard output on every call.
        System.out.println("result:"+s);
        return s;
    }

    /**
     * Parses the server's '#'-joined bodies in content, using the '#'-joined play codes in wfTypes
     * at the same index. wfTypes needs at least as many integer entries as content has pieces;
     * otherwise the index or parseInt throws. Each piece gets the MannerUtils prefix, even when no
     * case below rewrote it.
     */
    public static String[] chageBS2Front(int caipiaoId, String wfTypes,String content){
        String[] contents = content.split("#");
        String[] wanfaTypes = wfTypes.split("#");
        for(int i = 0;i < contents.length;i++){
            int wanfa = Integer.parseInt(wanfaTypes[i]);
            if(caipiaoId == 20001 || caipiaoId == 20000 ||
                    caipiaoId == 20007 || caipiaoId == 20008){
                switch (wanfa){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 12:{
                        String str = contents[i];
                        // A '$' marks a banker bet. "01/02$/03/04" becomes "(01/02$/03/04", then
                        // "(01/02)/03/04", then "(01 02) 03 04".
                        if(str.contains("$")){
                            str = "("+str;
                            str = str.replace("$",")").replace("/"," ");
                        }else {
                            str = str.replace("//", " ");
                        }
                        contents[i] = str;
                    }
                    break;
                    case 9:
                    case 11:{
                        String str = contents[i];
                        if(str.contains("$")){
                            str = "("+str;
                            str = str.replace("$",")").replace("/"," ");
                        }else {
                            // "//" must become " | " before single slashes become spaces. For
                            // example, "1/2//3//4/5" gives "1/2 | 3 | 4/5" and then "1 2 | 3 | 4
                            // 5".
                            str = str.replace("//", " | ").replace("/", " ");
                        }
                        contents[i] = str;
                    }
                    break;
                }
            }else if(caipiaoId == 10002){
                switch (wanfa){
                    case 1:
                    case 2:{
                        contents[i] = contents[i].replace("/"," ");
                    }
                    break;
                    case 3:{
                        String s = contents[i];
                        // "01/02//03/04" becomes "01/02)03/04", then "01 02)03 04", and finally
                        // "(01 02)03 04".
                        s = s.replace("//",")").replace("/"," ");
                        contents[i] = "("+s;
                    }
                    break;
                }
            }else if(caipiaoId == 10003 || caipiaoId == 10005){
                switch (wanfa){
                    case 1:{
                        String s = contents[i];
                        // Code 1 bodies hold one number per position, so every slash is a position
                        // break.
                        s = s.replace("/"," | ");
                        contents[i] = s;
                    }
                    break;
                    case 2:{
                        String s = contents[i];
                        // Code 2 uses "//" between positions and "/" between numbers within a
                        // position.
                        s = s.replace("//"," | ").replace("/"," ");
                        contents[i] = s;
                    }
                    break;
                }
            }else if(caipiaoId == 10001 || caipiaoId == 10000){
                switch (wanfa){
                    case 1:
                    case 2:
                    case 5:
                    case 6: {
                        // "//" separates the two zones: "01/02//03" becomes "01 02 + 03".
                        contents[i] = contents[i].replace("//", " + ").replace("/", " ");
                    }
                    break;
                    case 3:
                    case 7:{
                        // A body that does not split into exactly two zones is left unchanged. In
                        // each zone the first "//" closes the banker group, so "01/02///03"
                        // becomes "(01/02)/03" and then "(01 02) 03".
                        String[] ss = contents[i].split(",");
                        if(ss.length==2){
                            String s1 = ss[0];
                            String s2 = ss[1];
                            if(s1.contains("//")){
                                s1 = "("+s1;
                                s1 = s1.replace("//",")").replace("/"," ");
                            }else{
                                s1 = s1.replace("/"," ");
                            }
                            if(s2.contains("//")){
                                s2 = "("+s2;
                                s2 = s2.replace("//",")").replace("/"," ");
                            }else{
                                s2 = s2.replace("/"," ");
                            }
                            contents[i] = s1+" + "+s2;
                        }
                    }
                    break;
                }
            }else if(caipiaoId == 30007 || caipiaoId == 10004){
                switch (wanfa) {
                    case 11: {
                        // Code 11 is one number per position. Code 21 below uses "//" between
                        // positions.
                        contents[i] = contents[i].replace("/"," | ");
                    }
                    break;
                    case 21:{
                        contents[i] = contents[i].replace("//", " | ").replace("/", " ");
                    }
                    break;
                    case 13:
                    case 16:
                    case 23:
                    case 26:
                    case 31:
                    case 32:
                    case 33:{
                        contents[i] = contents[i].replace("/", " ");
                    }
                    break;
                }
            }
            // The code is turned into a display label here, after the body has been rewritten.
            contents[i] = MannerUtils.getMannerStr(caipiaoId,wanfa)+":"+contents[i];
        }
        return contents;
    }

    /**
     * Colours the first occurrence of each comma-separated entry of match. If info or match is
     * null, or anything else throws, it returns null. Only the first occurrence is examined, so if
     * it follows a handicap label, later occurrences are not tried. For example, with info "主胜 平"
     * and match "平", the index is 3 and no space follows, so the span covers 3 to 4.
     */
    public static SpannableStringBuilder markWiningRed(String info,String match){
        isMarkRed = false;
        try {

            int index = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(info);
            String[] ss = match.split(",");
            for(String match1 : ss){
                index = info.indexOf(match1);
                if(index != -1){
                    // A match directly after a handicap label is not highlighted
                    boolean wasRangQiu = false;
                    if(index-2>=0) {
                        // Compares the two characters just before the match with the two handicap
                        // labels. A match at index 0 or 1 has no room for a label and is always
                        // coloured.
                        String rang = info.substring(index - 2, index);
                        if (rang.equals("让球") || rang.equals("让分")){
                            wasRangQiu = true;
                        }
                    }
                    if(!wasRangQiu) {
                        int index2 = info.indexOf(" ",index);
                        // An entry containing "VS" is coloured to the end of info even when a
                        // space follows it.
                        if(index2 == -1 || match1.contains("VS")){
                            index2 = info.length();
                        }
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the
                        // red colour, but text inserted at its start does not.
                        builder.setSpan(colorSpan, index, index2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        isMarkRed = true;
                    }
                }
            }
            return builder;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps both a three-digit id and a five-digit id to the same icon; 512 and 513 both give the
     * world cup icon. Any unlisted id gets the default icon.
     */
    public static int getBuyRecordIcon(int caipiaoId){
        switch (caipiaoId){
            case 102:
            case 30001:
                return R.mipmap.ic_br_shengfucai;
            case 103:
            case 30002:
                return R.mipmap.ic_br_ren_9;
            case 110:
            case 10001:
                return R.mipmap.ic_br_da_le_tou;
            case 108:
            case 10003:
                return R.mipmap.ic_br_7_xing_cai;
            case 301:
            case 30005:
                return R.mipmap.ic_br_beidan;
            case 201:
            case 10000:
                return R.mipmap.ic_br_shuang_se_qiu;
            case 402:
            case 20007:
                return R.mipmap.ic_br_zj_11x5;
            case 403:
            case 20008:
                return R.mipmap.ic_br_js_11x5;
            case 607:
            case 20000:
                return R.mipmap.ic_br_jx_11_5;
            case 202:
            case 30007:
                return R.mipmap.ic_br_fucai_3d;
            case 109:
            case 10005:
                return R.mipmap.ic_br_pailie_5;
            case 105:
            case 10004:
                return R.mipmap.ic_br_pailie_3;
            case 205:
            case 10002:
                return R.mipmap.ic_br_7_le_cai;
            case 106:
            case 30003:
                return R.mipmap.ic_br_4_chang_jqc;
            case 107:
            case 30004:
                return R.mipmap.ic_br_6_chang_bqc;
            case 501:
            case 30000:
                return R.mipmap.ic_br_jingcai_football;
            case 505:
            case 30006:
                return R.mipmap.ic_br_jingcai_basketball;
            case 601:
            case 20001:
                return R.mipmap.ic_br_11_yun_duo_jin;
            case 512:
            case 513:
            case 30008:
                return R.mipmap.ic_br_world_cup;
            default:
                return R.mipmap.ic_br_defalt;
        }
    }

    /**
     * Only three-digit ids are listed, so five-digit ids used elsewhere in this class, such as
     * 10001, get "". Any unlisted id also gets "".
     */
    public static String getLotteryNameById(int id){
        switch (id){
            case 102:
                return "胜负彩";
            case 103:
                return "任选9";
            case 110:
                return "大乐透";
            case 108:
                return "七星彩";
            case 301:
                return "北京单场";
            case 201:
                return "双色球";
            case 202:
                return "福彩3D";
            case 205:
                return "七乐彩";
            case 105:
                return "排列3";
            case 109:
                return "排列5";
            case 106:
                return "4场进球彩";
            case 107:
                return "6场半全场";
            case 501:
                return "竞彩足球";
            case 505:
                return "竞彩篮球";
            case 401:
                return "广东十一选5";
            case 402:
                return "浙江十一选5";
            case 403:
                return "江苏十一选5";
            case 601:
                return "十一运夺金";
            case 602:
                return "时时乐";
            case 604:
                return "新疆时时彩";
            case 605:
                return "江西时时彩";
            case 606:
                return "广东快乐十分";
            case 607:
                return "江西十一选5";
            default:
                return "";
        }
    }

    /**
     * Maps a play id to a server lottery id. The mapping is not monotonic: for example, 302 gives
     * 305 and 304 gives 302. Any unlisted id gives 0.
     */
    public static int getServLotteryIdByWanfa(int wanfaId){
        switch (wanfaId){
            case 96:
                return 502;
            case 97:
                return 504;
            case 98:
                return 509;
            case 99:
                return 511;
            case 100:
                return 501;
            case 101:
                return 503;
            case 110:
                return 512;
            case 111:
                return 513;
            case 200:
                return 505;
            case 201:
                return 506;
            case 202:
                return 508;
            case 203:
                return 507;
            case 204:
                return 510;
            case 300:
                return 301;
            case 301:
                return 303;
            case 302:
                return 305;
            case 303:
                return 304;
            case 304:
                return 302;
            default:
                return 0;
        }
    }

    /**
     * Levels 1 to 8 select v1 to v8. Any other value, including 0, negatives and levels above 8,
     * keeps v0.
     */
    public static int getVipIcon(int level){
        int icon = R.mipmap.v0;
        switch (level){
            case 1:
                icon = R.mipmap.v1;
                break;
            case 2:
                icon = R.mipmap.v2;
                break;
            case 3:
                icon = R.mipmap.v3;
                break;
            case 4:
                icon = R.mipmap.v4;
                break;
            case 5:
                icon = R.mipmap.v5;
                break;
            case 6:
                icon = R.mipmap.v6;
                break;
            case 7:
                icon = R.mipmap.v7;
                break;
            case 8:
                icon = R.mipmap.v8;
                break;
            default:
                break;
        }
        return icon;
    }
}
