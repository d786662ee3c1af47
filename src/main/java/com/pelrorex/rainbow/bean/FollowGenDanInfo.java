/*
 * Copy-bet totals for a scheme: copier count, sums, scheme money, multiple and the list of copy
 * entries.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * <b>功能：</b>跟单投注<br>
 */
public class FollowGenDanInfo extends BaseBean {
    private static final long serialVersionUID = -167066042003580781L;

    public int copyUserCount;
    public double yjcount;
    public double gdcount;
    public double famoney;
    public String multiple;
    public List<GenDanInfo> schemeCopyList;
}
