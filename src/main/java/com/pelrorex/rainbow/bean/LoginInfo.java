package com.pelrorex.rainbow.bean;

public class LoginInfo extends BaseBean {

	private static final long serialVersionUID = -5107832457428659047L;

	public int cid;// 渠道编号
	public int uid;// 用户编号
	public String userName = ""; // 用户名称
	/**
	 * The password is held here as a plain string.
	 */
	public String passwd = ""; // 用户密码
	public String verifyCode = ""; //验证码
	public String account = ""; // 余额
	public String nickname = ""; // 昵称
}
