/*
 * Base for request and response beans: a result flag and message, plus paging values that build()
 * sends as JSON.
 */
package com.pelrorex.rainbow.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能：</b>JavaBean基类<br>
 *
 */
public abstract class BaseBean implements Serializable {
	public String errorMessage;
	public int flag;
	private static final long serialVersionUID = -7420224101758568119L;
	public int pageNumber = 1;
	public int pageCount = 20;

	public boolean isSuccess() {
		return flag == 1;
	}

	public JSONObject build() {
		JSONObject json = new JSONObject();
		try {
			// Sends the product, not the page index. Page 2 with 20 per page sends 40.
			json.put("pageNumber", pageNumber * pageCount);
			json.put("pageCount", pageCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
