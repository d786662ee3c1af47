/*
 * Holds an upgrade version. Gson maps the JSON keys code, name and url onto the renamed fields,
 * while content keeps its own name.
 */
package com.pelrorex.rainbow.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo extends BaseBean {

    private static final long serialVersionUID = -3552103474096196840L;

    @SerializedName("code")
    public int versionCode;                        //升级后版本号
    @SerializedName("name")
    public String versionName;                    //升级后版本名字

    @SerializedName("url")
    public String downUrl;                        //下载连接

    public String content;                        //版本升级内容

    /**
     * Sends back only versionCode, under the key versionCode rather than the code key Gson reads.
     * A failed put is printed, and the JSON is returned as it stands.
     */
    @Override
    public JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            json.put("versionCode", versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
