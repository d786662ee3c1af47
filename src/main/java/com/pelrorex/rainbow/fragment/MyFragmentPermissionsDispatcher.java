/*
 * Runs the CALL_PHONE permission flow for MyFragment. showCallWithCheck calls showCall at once
 * when the permission is held, or else requests it with code 12. onRequestPermissionsResult then
 * maps the answer to showCall, the denied hint or the never-ask-again hint.
 */
package com.pelrorex.rainbow.fragment;

import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class MyFragmentPermissionsDispatcher {
    private static final int REQUEST_SHOWCALL = 12;

    private static final String[] PERMISSION_SHOWCALL = new String[]{"android.permission.CALL_PHONE"};

    private MyFragmentPermissionsDispatcher() {
    }

    static void showCallWithCheck(MyFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCALL)) {
            target.showCall();
        } else {
            target.requestPermissions(PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
        }
    }

    static void onRequestPermissionsResult(MyFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCALL:
                // For apps targeting below API 23, the grant array is not consulted; the
                // permission is checked directly, and a missing one counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCALL)) {
                    target.showDeniedForCall();
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCall();
                } else {
                    // A denial that comes with no rationale to show is treated as never-ask-again,
                    // so the separate hint is shown.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWCALL)) {
                        target.showNeverAskForCall();
                    } else {
                        target.showDeniedForCall();
                    }
                }
                break;
            default:
                break;
        }
    }
}
