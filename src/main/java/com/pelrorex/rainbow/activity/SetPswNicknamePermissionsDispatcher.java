/*
 * Runs SetPswNickname.showCall only when READ_PHONE_STATE is available. showCallWithCheck either
 * calls it at once or requests the permission with code 2. onRequestPermissionsResult then maps
 * the answer for that code to showCall, showDeniedForCall or showNeverAskForCall.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SetPswNicknamePermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCALL = new String[] {"android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_SHOWCALL = 2;

  private SetPswNicknamePermissionsDispatcher() {
  }

  static void showCallWithCheck(SetPswNickname target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
      target.showCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
    }
  }

  static void onRequestPermissionsResult(SetPswNickname target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALL:
      // For targets below API 23, the held permission is checked first, and its absence counts as
      // a denial whatever grantResults says. Otherwise granted results call showCall, and a
      // refusal with no rationale to offer counts as never-ask-again.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
          target.showDeniedForCall();
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCall();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
          target.showNeverAskForCall();
        } else {
          target.showDeniedForCall();
        }
        break;
      // Any other request code is left alone, so other permission requests on this screen are
      // unaffected.
      default:
        break;
    }
  }
}
