/*
 * Routes UserCenter's avatar actions through runtime permission checks. Each WithCheck method
 * calls the target method at once when its single permission is already held, and otherwise
 * requests that permission with its own request code. onRequestPermissionsResult is called from
 * UserCenter's override; it maps the request code back to its permission and calls the granted,
 * never-ask-again or denied handler.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserCenterPermissionsDispatcher {
    /**
     * The system echoes these codes back with the result, so they must stay distinct for each
     * result to reach the right branch.
     */
    private static final int REQUEST_SHOWREADSTORAGE = 3;

    private static final int REQUEST_SHOWCAMERA = 4;

    private static final String[] PERMISSION_SHOWREADSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA"};

    private UserCenterPermissionsDispatcher() {
    }

    static void showReadStorageWithCheck(UserCenter target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
            target.showReadStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
        }
    }

    static void showCameraWithCheck(UserCenter target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(UserCenter target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWREADSTORAGE:
                // For apps targeting below API 23 the grant array is not consulted; only the
                // current permission state decides, and a missing permission counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
                    target.showDeniedForReadStorage();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showReadStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSTORAGE)) {
                    target.showNeverAskForReadStorage();
                } else {
                    target.showDeniedForReadStorage();
                }
                break;
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
                    target.showDeniedForCamera();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }
}
