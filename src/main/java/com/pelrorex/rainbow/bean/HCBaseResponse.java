/*
 * Gson response wrapper mapping "status" and "returnValue"; isSuccess requires status to equal
 * "OK", so a null status counts as failure.
 */
package com.pelrorex.rainbow.bean;

import com.google.gson.annotations.SerializedName;

public class HCBaseResponse<DATA> {

	@SerializedName("status")
	public String status;

	@SerializedName("returnValue")
	public DATA data;

	public boolean isSuccess() {
		return "OK".equals(status);
	}

}
