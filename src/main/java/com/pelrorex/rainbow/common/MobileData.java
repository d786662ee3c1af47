/*
 * Single shared holder of the logged-in UserInfo, persisted to a file under the app directory
 * through FileUtils. getInstance creates the holder and loads the saved user on first use.
 * getUserInfo retries the load while no user is present, and saveUserData writes the current user
 * back to the file.
 */
package com.pelrorex.rainbow.common;

import android.content.Context;

import com.pelrorex.rainbow.bean.UserInfo;
import com.pelrorex.rainbow.utils.FileUtils;

import java.io.File;
import java.io.Serializable;

/**
 * <p>手机文件保存路径设置</p>
 */
public class MobileData implements Serializable {
    private static final long serialVersionUID = -315904318204638860L;

    public static final String PATH_IMAGE = "Rainbow/image/";
    //应用目录
    public static final String PATH_APPLICATION = FileUtils.PATH_SDROOT + File.separator + "Rainbow/";
    public static final String FILENAME_USER = PATH_APPLICATION + File.separator + "user.Data";

    /**
     * Created lazily by getInstance; release sets it back to null.
     */
    private static MobileData instance = null;
    //用户信息
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        // While no user has been saved, every call reads the file again.
        if (userInfo == null){
            loadUserData();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }


    public static MobileData getInstance() {
        if (instance == null) {
            instance = new MobileData();
            instance.loadUserData();
        }
        return instance;
    }

    /**
     * 请求垃圾回收
     *
     * @param context 上下文
     */
    public void clearData(Context context) {
        System.gc();
    }


    /**
     * 释放MobileData实例
     */
    public void release() {
        // Only drops the static reference; the next getInstance builds a new holder and reloads
        // from the file.
        instance = null;
    }


    /**
     * 保存数据
     */
    public boolean saveUserData() {
        // Writes whatever userInfo currently holds and returns FileUtils' success flag.
        return FileUtils.saveBean(userInfo, FILENAME_USER);
    }


    /**
     * 加载保存的数据
     */
    public void loadUserData() {
        // A failed read or a file holding another type (ClassCastException) is printed and leaves
        // userInfo unchanged.
        try {
            Object ob = FileUtils.loadBean(FILENAME_USER);
            if (ob != null) {
                setUserInfo((UserInfo) ob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
