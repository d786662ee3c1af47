/*
 * Static helpers that read this app's own package info and the device's Settings.Secure
 * ANDROID_ID, and hand an APK file to the system installer. Both version getters share
 * getPackageInfo and fall back to 0 or an empty string when the package lookup fails.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;

/**
 * 应用信息：版本号、设备标识，以及安装下载好的安装包
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * 设备标识，登录和注册时作为imei上传
     */
    public static String getAppId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 打开系统安装界面安装path处的apk
     */
    public static void installAPK(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context, such as the application, start the installer
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests only the basic package fields, which include versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Swallowed so the version getters can return their fallback values instead of
            // throwing.
            return null;
        }
    }
}
