/*
 * Feedback upload request. It keeps the user, title, product, type and complaint strings and
 * builds the request JSON from them.
 */
package com.pelrorex.rainbow.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能：</b>上传文件的实体类<br>
 */
public class FileUploadInfo extends BaseBean {
	private static final long serialVersionUID = -7647886977401367538L;
	public String userid;//用户ID（没登录传“”空字符串）
	public String title;//反馈标题（没登录传“”空字符串）
	public String pdtid;//用户选择的彩种ID（没登录传“”空字符串）
	public String typeid;//反馈的问题类型ID
	public String complaintinfo;//反馈的问题

	public FileUploadInfo() {
	}

	public FileUploadInfo(String userid,String title,String pdtid,String typeid,String complaintinfo) {
		this.userid = userid;
		this.title = title;
		this.pdtid = pdtid;
		this.typeid = typeid;
		this.complaintinfo = complaintinfo;
	}

	/**
	 * Replaces the base JSON entirely, so no paging keys are sent with an upload.
	 */
	@Override
	public JSONObject build() {
		JSONObject json = new JSONObject();
		try {
			json.put("userid", userid);
			json.put("title", title);
			json.put("pdtid", pdtid);
			json.put("typeid", typeid);
			json.put("complaintinfo", complaintinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
