/*
 * Holds one football match pick for display: match label, teams, pick text, odds, match id and
 * scheme number. There is one flag for marking the entry whose odds are the highest, and getters
 * and setters wrap the package-private fields.
 */
package com.pelrorex.rainbow.bean;

/**
 * 足球对阵数据bean
 */
public class FootBallDuiZhenData {

    /**
     * Starts false. Only setMaxSPValue changes it, and the constructor never sets it.
     */
    private boolean isMaxSPValue = false;//是否最大值

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public long getAgainstId() {
        return againstId;
    }

    public void setAgainstId(long againstId) {
        this.againstId = againstId;
    }

    public double getSpValue() {
        return spValue;
    }

    public void setSpValue(double spValue) {
        this.spValue = spValue;
    }

    /**
     * Package-private, so classes in this package can read and write these fields directly, past
     * the setters.
     */
    String ChangCi;
    String hostGame;
    String guestGame;
    String touZhuContent;
    double spValue;
    long againstId;
    String schemeNumber;

    public String getChangCi() {
        return ChangCi;
    }

    public void setChangCi(String changCi) {
        ChangCi = changCi;
    }

    public String getHostGame() {
        return hostGame;
    }

    public void setHostGame(String hostGame) {
        this.hostGame = hostGame;
    }

    public String getGuestGame() {
        return guestGame;
    }

    public void setGuestGame(String guestGame) {
        this.guestGame = guestGame;
    }

    public String getTouZhuContent() {
        return touZhuContent;
    }

    public void setTouZhuContent(String touZhuContent) {
        this.touZhuContent = touZhuContent;
    }

    /**
     * The argument order differs from the field order: againstId comes first and schemeNumber
     * last. Callers must pass them in this order, since several String arguments sit side by side
     * and a swap would still compile.
     */
    public FootBallDuiZhenData(long againstId, String changCi, String hostGame, String guestGame, String touZhuContent, double spValue, String schemeNumber) {
        this.ChangCi = changCi;
        this.hostGame = hostGame;
        this.guestGame = guestGame;
        this.touZhuContent = touZhuContent;
        this.spValue = spValue;
        this.againstId = againstId;
        this.schemeNumber = schemeNumber;
    }

    public boolean isMaxSPValue() {
        return isMaxSPValue;
    }

    /**
     * The caller decides which entry has the highest odds; nothing here compares spValue.
     */
    public void setMaxSPValue(boolean maxSPValue) {
        isMaxSPValue = maxSPValue;
    }
}
