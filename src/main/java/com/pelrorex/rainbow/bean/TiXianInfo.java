package com.pelrorex.rainbow.bean;

/**
 * Withdrawal state: identity and bank binding, plus the amounts and times of the operation.
 */
public class TiXianInfo extends BaseBean {
    public static final long serialVersionUID = 391214663172808566L;

    public boolean isIdentity;//是否身份认证
    public String identityNumber;//身份证号
    public boolean isBankBind;//是否绑定银行卡
    public String bankName;//银行名称
    public String bankAccount;//银行账号
    public double canWithDrawMoney;//可提现金额
    public String operateTime;//操作时间
    public String accountName;//操作人
    public String willOperateTime;//预计操作时间
    public String bankOperateTime;//银行处理时间
}
