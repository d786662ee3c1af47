/*
 * Supplies the common parameters sent with requests: app version, request type, channel, and the
 * session when a user is logged in. It also stores the login name and password in shared
 * preferences.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;

import com.pelrorex.rainbow.AppApplication;
import com.yuanyuan.commons.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ParamUtils {
    public static String VersionChannel = "hzhl_lianhe";
    public static int requestType = 2;

    public static Map<String, String> getComParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getVersionName(context));
        params.put("requestType", requestType + "");
        params.put("channel", VersionChannel);
        // With no current user, the session key is left out of the map entirely rather than being
        // put in with a null value.
        if (AppApplication.getInstance().getCurrentUser() != null) {
            params.put("clientUserSession", AppApplication.getInstance().getCurrentUser().clientUserSession);
        }

        return params;
    }


    /**
     * 保存用户登录信息到缓存中
     */
    public static void saveUserData(Context context, String username, String pwd) {
        SPUtils.savePreference(context, "username", username);
        SPUtils.savePreference(context, "password", pwd);
    }
}
