/*
 * Generic response wrapper: flag 1 means success, with errorMessage and a typed data payload.
 */
package com.pelrorex.rainbow.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <b>功能：</b>Response基类<br>
 */
public class BaseResponse<DATA> {
    @SerializedName("flag")
    public int flag;
    @SerializedName("errorMessage")
    public String errorMessage;
    public DATA data;

    public boolean isSuccess() {
        return flag == 1;
    }
}
