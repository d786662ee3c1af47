/*
 * Describes a selectable team: id, name, logo, odds text and selected flag. It can also describe a
 * match between two teams. The two lists nest further entries of this same type.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

public class WorldCupInfo extends BaseBean {

    private static final long serialVersionUID = 19450174978632375L;

    public int teamId;
    public String teamName;
    public String teamLogo;
    public boolean isSelected;
    public String matchSp;

    /**
     * Match fields: the One and Two name and logo pairs hold the two sides, with matchStatus
     * alongside.
     */
    public int matchStatus;
    public String teamNameOne;
    public String teamLogoOne;
    public String teamNameTwo;
    public String teamLogoTwo;

    public List<WorldCupInfo> championMatchData;
    public List<WorldCupInfo> championSecondMatchData;
    /**
     *
     * @param teamId ID
     * @param isSelected 是否选中
     */
    public WorldCupInfo(int teamId, boolean isSelected) {
        this.teamId = teamId;
        this.isSelected = isSelected;
    }
}
