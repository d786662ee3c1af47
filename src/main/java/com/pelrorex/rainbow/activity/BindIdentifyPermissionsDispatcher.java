/*
 * Decides for BindIdentify whether the call can go ahead now or CALL_PHONE must be requested
 * first. It then routes the request result to showCall, showDeniedForCall or showNeverAskForCall.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BindIdentifyPermissionsDispatcher {
  /**
   * This is the request code matched in onRequestPermissionsResult. Results with any other code
   * are ignored.
   */
  private static final int REQUEST_SHOWCALL = 9;

  private static final String[] PERMISSION_SHOWCALL = new String[]{"android.permission.CALL_PHONE"};

  private BindIdentifyPermissionsDispatcher() {
  }

  static void showCallWithCheck(BindIdentify target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
      target.showCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
    }
  }

  static void onRequestPermissionsResult(BindIdentify target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALL:
        // Below target SDK 23, permissions are fixed at install time. A missing permission is
        // therefore reported as a denial whatever grantResults holds.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
          target.showDeniedForCall();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCall();
        } else {
          // When a denied permission no longer calls for a rationale, the user has chosen not to
          // be asked again, so the never-ask hint is shown instead.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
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
