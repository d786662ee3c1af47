/*
 * Builds and shows a two-button dialog that sends the user to this app's system settings page. The
 * positive button fires an application-details settings intent for the current package and closes
 * the dialog, and the negative button only closes it.
 */
package com.pelrorex.rainbow.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrorex.rainbow.widget.CustomDialog;

public class DialogManager {

    /**
     * 显示一个提示框，提示要退出
     */
    public static void permissionDialog(final Context myContext, String value) {
        CustomDialog dialog = new CustomDialog(myContext, 1).setTitle("退出").setMessage(value).setPositive("去设置").setNegative("取消").setClicklistener(new CustomDialog.DialogBtnClickListener() {
            @Override
            public void postiveBtnClick(View view, final CustomDialog dialog) {
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", myContext.getPackageName(), null));
                // NEW_TASK is needed because myContext may not be an Activity, and starting an
                // activity from a non-Activity context without it fails.
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myContext.startActivity(localIntent);
                dialog.dismiss();
            }

            @Override
            public void negativeBtnClick(View view, CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        // Touching outside cannot dismiss it, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
