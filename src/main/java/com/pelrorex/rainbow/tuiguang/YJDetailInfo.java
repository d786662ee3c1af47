/*
 * Serves both as one commission row and as the whole reply: the fragment reads commDetailList from
 * the reply, and each list element fills the row fields, which are all kept as strings.
 */
package com.pelrorex.rainbow.tuiguang;

import com.pelrorex.rainbow.bean.BaseBean;

import java.util.List;

public class YJDetailInfo extends BaseBean {
    public static final long serialVersionUID = 786763276188881789L;
    public String seriano; //系列号
    public String pay;//支出金额
    public String income;//收入金额
    public String blanace;//交易余额
    public String traTime;//交易时间
    public String decoration;//原因
    public String userid;//用户编号
    public String usernickname;//用户名
    public String tratype;// 交易类型
    public String fromseriano;
    public String issue;//期号

    public List<YJDetailInfo> commDetailList;
}
