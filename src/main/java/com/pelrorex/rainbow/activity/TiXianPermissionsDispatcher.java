/*
 * Routes TiXian's support call through a CALL_PHONE check. showCallWithCheck dials at once when
 * the permission is already held; otherwise it requests the permission with request code 8.
 * onRequestPermissionsResult then maps the answer for that code to one of TiXian's three handlers.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TiXianPermissionsDispatcher {
    private static final int REQUEST_SHOWCALL = 8;
    private static final String[] PERMISSION_SHOWCALL = new String[]{"android.permission.CALL_PHONE"};

    private TiXianPermissionsDispatcher() {
    }

    static void showCallWithCheck(TiXian target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
            target.showCall();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
        }
    }

    static void onRequestPermissionsResult(TiXian target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCALL:
                // Below target SDK 23, grantResults are not relied on. The permission is checked
                // directly, and a missing grant counts as a plain denial.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
                    target.showDeniedForCall();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCall();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
                    target.showNeverAskForCall();
                } else {
                    target.showDeniedForCall();
                }
                break;
            default:
                break;
        }
    }
}
