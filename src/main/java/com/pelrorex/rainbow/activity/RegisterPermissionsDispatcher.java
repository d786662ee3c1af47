/*
 * Decides whether Register.showCall may run, based on READ_PHONE_STATE. showCallWithCheck either
 * calls it straight away or asks the system for the permission. The system's answer arrives
 * through Register.onRequestPermissionsResult into onRequestPermissionsResult here, which then
 * calls showCall, showDeniedForCall or showNeverAskForCall.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RegisterPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this permission; other codes are ignored
   * below.
   */
  private static final int REQUEST_SHOWCALL = 0;

  private static final String[] PERMISSION_SHOWCALL = new String[] {"android.permission.READ_PHONE_STATE"};


  private RegisterPermissionsDispatcher() {
  }

  static void showCallWithCheck(Register target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
      target.showCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
    }
  }

  static void onRequestPermissionsResult(Register target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALL:
      // On targets below 23, permissions are granted at install time, so a missing permission here
      // is treated as denied without reading grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
            target.showDeniedForCall();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCall();
        } else {
          // When no rationale is offered after a refusal, the user chose not to be asked again.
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
