/*
 * Holds one match of a scheme's match list as public fields, with two getters that turn the coded
 * strings into display text. Both getters read their fields without null checks.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

public class AgainstVOListBean {
    public long againstId;
    public String matchResult;
    public String guestTeamRankings;
    public String concedeNum;
    public String hostTeam;
    public String guestTeam;
    public String awardSPavlue;
    public String leagueName;
    public String leagueColor;
    public String hostTeamRankings;
    public String spValueRange;
    public String matchDate;
    public List<String> betNumber;
    public List<String> spValue;
    public String danMa;
    public String biFenGuanResult;
    public String againsthNum;
    public int sellStopTime;
    public int processStatus;

    /**
     * Swaps each numeric play code plus "|" for a Chinese label and puts each "/"-separated play
     * on its own line. For example, "501|3/502|1:0" becomes "胜平负:3" and "比分:1:0" on two lines.
     */
    public String getMatchResult() {
        return matchResult.replace("501|", "胜平负:")
                .replace("502|", "比分:")
                .replace("503|", "总进球:")
                .replace("504|", "半全场:")
                .replace("511|", "让球:")
                .replace("505|", "胜负:")
                .replace("506|", "让分胜负:")
                .replace("507|", "胜分差:")
                .replace("508|", "大小分:")
                .replace("/", "\n");
    }

    /**
     * Returns the bet picks as one space-separated string. Entries are split on commas and
     * newlines alike, so an entry holding commas yields several picks.
     */
    public String getBetNumber() {
        String betNumberResult = "";
        int size = betNumber.size();
        String betNumberResultTemp = "";

        for (int i = 0; i < size; i++) {

            if (i == size - 1) {
                betNumberResultTemp += betNumber.get(i);
            } else {
                betNumberResultTemp += betNumber.get(i) + "\n";
            }
        }

        betNumberResultTemp = betNumberResultTemp.replace("\n", ",");
        String[] betNumberArray = betNumberResultTemp.split(",");

        String temp = "";

        for (String betnber : betNumberArray) {

            // The "[" suffix is cut before the "|" prefix, so a "|" inside brackets is never used.
            // For example, "501|3[1.50]" becomes "501|3", then "3".
            if (betnber.indexOf("[") != -1) {
                betnber = betnber.substring(0, betnber.indexOf("["));
            }
            if (betnber.indexOf("|") != -1) {
                betnber = betnber.substring(betnber.indexOf("|") + 1, betnber.length());
            }
            temp += betnber + " ";
        }

        // Drops the trailing space. An empty list gives one empty piece, so temp is " " and the
        // result is "".
        betNumberResult = temp.substring(0, temp.length() - 1);
        return betNumberResult;
    }


}
