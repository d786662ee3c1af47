/*
 * One coupon with its code, amount, status and times; couponList carries a list of coupons in the
 * same type.
 */
package com.pelrorex.rainbow.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能：</b>优惠券<br>
 */
public class CouponData  extends BaseBean {
    public static final long serialVersionUID = -7652321506413586204L;
    public int id;
    public String orderNo;
    public int cid;
    public String code;
    public int type;
    public double position;
    public int status;//0=未使用 1=已使用 2=过期
    public String remark;
    public String source;
    public String useType;
    public int userid;
    public long createTime;
    public long stopTime;

    /**
     * Starts empty, so reading it is free of null checks even when no coupons are set.
     */
    public List<CouponData> couponList = new ArrayList<>();
}
