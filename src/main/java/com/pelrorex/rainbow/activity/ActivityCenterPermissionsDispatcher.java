/*
 * Runs the WRITE_EXTERNAL_STORAGE request for ActivityCenter's image saving.
 * showReadStorageWithCheck either calls showReadStorage at once or asks the system with request
 * code 10. onRequestPermissionsResult maps the answer for that code to ActivityCenter's granted,
 * denied or never-ask handler.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class ActivityCenterPermissionsDispatcher {
  private static final int REQUEST_SHOWREADSTORAGE = 10;

  private static final String[] PERMISSION_SHOWREADSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ActivityCenterPermissionsDispatcher() {
  }

  static void showReadStorageWithCheck(ActivityCenter target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
      target.showReadStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
    }
  }

  static void onRequestPermissionsResult(ActivityCenter target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWREADSTORAGE:
      // On targets below 23 the grant array is ignored and the current permission state alone
      // decides; a missing permission counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
        target.showDeniedForReadStorage();
      } else {
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showReadStorage();
        } else {
          // No rationale after a refusal means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSTORAGE)) {
            target.showNeverAskForReadStorage();
          } else {
            target.showDeniedForReadStorage();
          }
        }
      }
      break;
      default:
      break;
    }
  }
}
