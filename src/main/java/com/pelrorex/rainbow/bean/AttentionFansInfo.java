/*
 * One user in a follow or fan list; the same type carries the counts and, in followList, each
 * listed user.
 */
package com.pelrorex.rainbow.bean;

import java.util.List;

/**
 * 关注或粉丝列表信息
 */
public class AttentionFansInfo extends BaseBean {
    public static final long serialVersionUID = 6235994136071441455L;
    public String userNickName;
    public int fansCount;
    public int followCount;
    public List<AttentionFansInfo> followList;
    public int userId;
    public String imgUrl;
    public boolean fans;
    public int state;/**0--- 未授权1--- 已授权*/
    public String vip;
}
