/*
 * Builds every optimised ticket for a set of football matches held by PrizeYouHua. combine
 * enumerates each k-match subset of the match list by index, and CartesianProduct then branches on
 * every selected option of each match in that subset. Each finished ticket's prize is a 2-yuan
 * base multiplied by the odds of each chosen option, and every ticket is appended to the
 * PrizeYouHua result list while its max and min prize are updated. The remaining helpers turn a
 * play-type code and option index into odds, a display label or a coded selection string.
 */
package com.pelrorex.rainbow.caipiao;

import com.pelrorex.rainbow.activity.PrizeYouHua;
import com.pelrorex.rainbow.bean.FootBallDuiZhenData;
import com.pelrorex.rainbow.bean.JCFootballInfo;
import com.pelrorex.rainbow.bean.PrizeYouHuaData;

import java.util.ArrayList;

public class PrizeYouHuaUtil {

    /**
     * Picks index n-1 as the highest member of the subset, recurses for the other k-1 members
     * among lower indices, then lowers n. extra collects the chosen indices in descending order,
     * comma-separated. Example with n=3, k=2: "2," leads to "2,1" and "2,0", then n=2 gives "1,0".
     * The loop ends when fewer than k indices remain.
     */
    public static void combine(PrizeYouHua mPrizeYouHua, int mWanfaType, int n, int k, String extra) {
        // One list per call, cleared and refilled at each k==1 leaf before CartesianProduct reads
        // it.
        ArrayList<JCFootballInfo> list = new ArrayList<JCFootballInfo>();
        while (n >= k) {
            // A failure in one subset, such as an unparsable index or an index outside getmList,
            // is printed and the loop moves on to the next n.
            try {
                if (k > 1) {
                    combine(mPrizeYouHua, mWanfaType, n - 1, k - 1, extra + (n - 1) + ",");
                } else {
                    // At k==1 this string is a complete subset, for example "2,0".
                    String[] infoRen = (extra + (n - 1)).split(",");
                    int count2 = infoRen.length;
                    list.clear();
                    for (int l = 0; l < count2; l++) {
                        int oneon = Integer.parseInt(infoRen[l]);
                        list.add(mPrizeYouHua.getmList().get(oneon));
                    }
                    PrizeYouHuaData mData = new PrizeYouHuaData();
                    // The pass label is the subset size plus "串1", so a 3-match subset gives
                    // "3串1".
                    mData.setPass(list.size() + "串1");//初始默认串1
                    // Base stake; CartesianProduct multiplies it by each chosen option's odds.
                    double prizeDou = 2;
                    mData.setPrize(prizeDou);//初始默认2元
                    int lotteryid = LotteryUtil.getServLotteryIdByWanfa(mWanfaType);
                    mData.setLotteryId(lotteryid);

                    CartesianProduct(mPrizeYouHua, list, mWanfaType, 0, mData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            n--;
        }
    }


    /**
     * Recursive walk over list, one position per level, carrying the partial ticket in lastPly. At
     * an inner position a match with no selection is skipped; otherwise each selected option forks
     * a new ticket that includes that option. At the last position each fork is stored as a
     * finished ticket. Example: two matches with 2 and 3 selected options give 6 tickets, each
     * worth 2 × sp1 × sp2.
     */
    public static void CartesianProduct(PrizeYouHua mPrizeYouHua, ArrayList<JCFootballInfo> list, int mWanfaType, int psition, PrizeYouHuaData lastPly) {
        if (psition < list.size() - 1) {
            if (!list.get(psition).hasSelected()) {
                CartesianProduct(mPrizeYouHua, list, mWanfaType, psition + 1, lastPly);
            } else {
                JCFootballInfo mData = list.get(psition);
                ArrayList<Boolean> bfSpTemp = mData.selectedList;
                for (int m = 0; m < bfSpTemp.size(); m++) {
                    if (bfSpTemp.get(m).booleanValue()) {
                        // Each branch starts from the pass, list and prize accumulated so far, so
                        // sibling options do not add to one another's prize.
                        PrizeYouHuaData ply = new PrizeYouHuaData(lastPly.getPass(), lastPly.getList(), lastPly.getPrize());
                        String touZhuString = getTouZhuContent(mWanfaType, m, mData.getConcedeNum());
                        String convertTouZhuString = convertTouZhuContent(mWanfaType, m);
                        FootBallDuiZhenData mFootBallDuiZhenData = new FootBallDuiZhenData(mData.getAgainstId(), mData.getAgainsthNum(), mData.getHostTeam(),
                                mData.getGuestTeam(), touZhuString, getSpValue(mWanfaType, m, mData), convertTouZhuString);
                        // Marks the option whose odds exactly equal the match's highest odds for
                        // this play type; this is a plain double equality test.
                        mFootBallDuiZhenData.setMaxSPValue(mFootBallDuiZhenData.getSpValue() == mData.getMaxSPValue(mWanfaType));
                        ply.getList().add(mFootBallDuiZhenData);
                        // Example: prize 2 with odds 1.85 becomes 3.7.
                        ply.setPrize(ply.getPrize() * getSpValue(mWanfaType, m, mData));
                        ply.setLotteryId(lastPly.getLotteryId());
                        CartesianProduct(mPrizeYouHua, list, mWanfaType, psition + 1, ply);
                    }
                }
                lastPly.getList().clear();
                lastPly.setPass(null);
            }
        } else if (psition == list.size() - 1) {
            if (!list.get(psition).hasSelected()) {
                // An unselected last match stores the ticket as it stands, without updating max or
                // min prize.
                mPrizeYouHua.getPrizeYouList().add(lastPly);
            } else {
                JCFootballInfo mData = list.get(psition);
                ArrayList<Boolean> bfSpTemp = mData.selectedList;
                for (int m = 0; m < bfSpTemp.size(); m++) {
                    if (bfSpTemp.get(m).booleanValue()) {
                        PrizeYouHuaData ply = new PrizeYouHuaData(lastPly.getPass(), lastPly.getList(), lastPly.getPrize());
                        String touZhuString = getTouZhuContent(mWanfaType, m, mData.getConcedeNum());
                        String convertTouZhuString = convertTouZhuContent(mWanfaType, m);
                        FootBallDuiZhenData mFootBallDuiZhenData = new FootBallDuiZhenData(mData.getAgainstId(), mData.getAgainsthNum(), mData.getHostTeam(),
                                mData.getGuestTeam(), touZhuString, getSpValue(mWanfaType, m, mData), convertTouZhuString);
                        mFootBallDuiZhenData.setMaxSPValue(mFootBallDuiZhenData.getSpValue() == mData.getMaxSPValue(mWanfaType));
                        ply.getList().add(mFootBallDuiZhenData);
                        ply.setPrize(ply.getPrize() * getSpValue(mWanfaType, m, mData));
                        ply.setLotteryId(lastPly.getLotteryId());
                        mPrizeYouHua.getPrizeYouList().add(ply);
                        // The max and min only move outward, so the starting values held on
                        // mPrizeYouHua bound the result.
                        if (ply.getPrize() > mPrizeYouHua.getMaxPrize()) {
                            mPrizeYouHua.setMaxPrize(ply.getPrize());
                        }
                        if (ply.getPrize() < mPrizeYouHua.getMinPrize()) {
                            mPrizeYouHua.setMinPrize(ply.getPrize());
                        }
                    }
                }
                lastPly.getList().clear();
                lastPly.setPass(null);
            }
        }
    }


    /**
     * Same mapping as getSpValue but reads the single-bet odds arrays. An unmatched code returns
     * 0, and a non-numeric string throws NumberFormatException.
     */
    public static double getSingleSpValue(int mWanfaType, int position, JCFootballInfo mData) {
        double mSpValue = 0;
        switch (mWanfaType) {
            case 100:
                mSpValue = Double.parseDouble(mData.singleSpfSpStr[position]);
                break;
            case 99:
                mSpValue = Double.parseDouble(mData.singleRqSpfSpStr[position]);
                break;
            case 96:
                mSpValue = Double.parseDouble(mData.singleBfSpStr[position]);
                break;
            case 97:
                mSpValue = Double.parseDouble(mData.singleBqcSpStr[position]);
                break;
            case 101:
                mSpValue = Double.parseDouble(mData.singleZjqSpStr[position]);
                break;
            case 98:
                mSpValue = Double.parseDouble(mData.hunheSpStr[position]);
                break;
        }
        return mSpValue;
    }

    /**
     * Parses the odds string at position from the array chosen by play-type code. An unmatched
     * code returns 0, which would make every ticket prize passing through it 0.
     */
    public static double getSpValue(int mWanfaType, int position, JCFootballInfo mInfo) {
        double mSpValue = 0;
        switch (mWanfaType) {
            case 100:
                mSpValue = Double.parseDouble(mInfo.spfSpStr[position]);
                break;
            case 99:
                mSpValue = Double.parseDouble(mInfo.rqspfSpStr[position]);
                break;
            case 96:
                mSpValue = Double.parseDouble(mInfo.bfSpStr[position]);
                break;
            case 97:
                mSpValue = Double.parseDouble(mInfo.bqcSpStr[position]);
                break;
            case 101:
                mSpValue = Double.parseDouble(mInfo.zjqSpStr[position]);
                break;
            case 98:
                mSpValue = Double.parseDouble(mInfo.hunheSpStr[position]);
                break;
        }
        return mSpValue;
    }

    /**
     * Builds the display label for an option. The handicap gets a "+" unless it already starts
     * with "-", so "1" becomes "+1". The label drops "让" and appends the handicap, for example
     * "...(+1)". An empty concedeNum throws in substring.
     */
    public static String getTouZhuContent(int mWanfaType, int position, String concedeNum) {
        String concedeStr = concedeNum;
        String spStr = "";
        if (!concedeStr.substring(0, 1).equals("-")) {
            concedeStr = "+" + concedeStr;
        }
        if (mWanfaType == 100) {//胜平负
            spStr = CPValueUtil.spfValueArr[position];
        } else if (mWanfaType == 99) {
            spStr = CPValueUtil.rqspfValueArr[position].replace("让", "") + "(" + concedeStr + ")";
        } else if (mWanfaType == 101) {
            spStr = CPValueUtil.zjqValueArr[position];
        } else if (mWanfaType == 97) {
            spStr = CPValueUtil.bqcValueArr[position];
        } else if (mWanfaType == 96) {
            spStr = CPValueUtil.bifenValueArr[position];
        } else if (mWanfaType == 98) {
            spStr = CPValueUtil.hunheValueArr[position];
            // Under code 98 only positions 3 to 5 receive the handicap suffix.
            if (position > 2 && position < 6) {
                spStr = spStr.replace("让", "") + "(" + concedeStr + ")";
            }
        }
        return spStr;
    }

    /**
     * Returns the coded selection string, always ending in ",0". Codes 100 and 99 share one array,
     * and code 101 uses the index itself, so position 4 gives "4,0". An unmatched code yields just
     * ",0".
     */
    public static String convertTouZhuContent(int mWanfaType, int position) {
        String spStr = "";
        if (mWanfaType == 100 || mWanfaType == 99) {
            spStr = CPValueUtil.BSSpfValueArr[position];
        } else if (mWanfaType == 101) {
            spStr = position + "";
        } else if (mWanfaType == 97) {
            spStr = CPValueUtil.BSBqcValueArr[position];
        } else if (mWanfaType == 96) {
            spStr = CPValueUtil.BSBifenValueArr[position];
        } else if (mWanfaType == 98) {
            // Code 98 picks between two arrays depending on whether
            // JCFootballInfo.judgeWanfaType() also returns 98.
            if (mWanfaType == JCFootballInfo.judgeWanfaType()) {
                spStr = CPValueUtil.BSHunHeValueArr[position];
            } else {
                spStr = CPValueUtil.BSNotHunHeValueArr[position];
            }
        }
        return spStr + ",0";
    }

}
