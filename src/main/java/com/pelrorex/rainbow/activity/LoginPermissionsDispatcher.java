/*
 * Routes Login's one phone-state need. showLoginWithCheck calls showLogin directly when the
 * permission is held, or asks for it under code 1. onRequestPermissionsResult maps the answer for
 * that code to showLogin, showDeniedForLogin or showNeverAskForLogin, and ignores other codes.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class LoginPermissionsDispatcher {
  private static final int REQUEST_SHOWLOGIN = 1;

  private static final String[] PERMISSION_SHOWLOGIN = new String[]{"android.permission.READ_PHONE_STATE"};

  private LoginPermissionsDispatcher() {
  }

  static void showLoginWithCheck(Login target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOGIN)) {
      target.showLogin();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOGIN, REQUEST_SHOWLOGIN);
    }
  }

  static void onRequestPermissionsResult(Login target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOGIN:
      boolean wasPermissionShowLoginDenied = false;
      // With a target SDK below 23 only the current state counts, and a missing permission is a
      // plain refusal, not never-ask.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOGIN)) {
        target.showDeniedForLogin();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLogin();
      } else {
        wasPermissionShowLoginDenied = true;
      }
      // No rationale after a refusal means the user chose never-ask, which leads to the settings
      // dialog; otherwise only a toast is shown.
      if (wasPermissionShowLoginDenied) {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOGIN)) {
          target.showNeverAskForLogin();
        } else {
          target.showDeniedForLogin();
        }
      }
      break;
      default:
      break;
    }
  }
}
