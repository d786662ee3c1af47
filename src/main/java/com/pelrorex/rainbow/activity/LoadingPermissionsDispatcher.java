/*
 * Links Loading's three permission needs to the runtime permission API. Each WithCheck method
 * calls the matching Loading method directly when the permission is held, and otherwise asks for
 * it under its own request code. onRequestPermissionsResult uses that code to pick the grant,
 * refusal or never-ask callback. Loading must forward its own onRequestPermissionsResult here, or
 * granted requests never reach it.
 */
package com.pelrorex.rainbow.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class LoadingPermissionsDispatcher {
  /**
   * Codes 5, 6 and 7 tell the three requests apart in onRequestPermissionsResult, so they must
   * differ from each other and from any other request Loading makes.
   */
  private static final int REQUEST_SHOWCALL = 5;

  /**
   * Each array holds a single permission, so the grantResults for one of these requests has one
   * entry.
   */
  private static final String[] PERMISSION_SHOWCALL = new String[]{"android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_SHOWWRITESTORAGE = 6;

  private static final String[] PERMISSION_SHOWWRITESTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWREADSTORAGE = 7;

  private static final String[] PERMISSION_SHOWREADSTORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

  private LoadingPermissionsDispatcher() {
  }

  /**
   * Called only once saved credentials exist; a grant leads through showCall to doLogin.
   */
  static void showCallWithCheck(Loading target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
      target.showCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
    }
  }

  static void showWriteStorageWithCheck(Loading target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWWRITESTORAGE)) {
      target.showWriteStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWWRITESTORAGE, REQUEST_SHOWWRITESTORAGE);
    }
  }

  static void showReadStorageWithCheck(Loading target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
      target.showReadStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
    }
  }

  static void onRequestPermissionsResult(Loading target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCALL:
      boolean wasPermissionShowCallDenied = false;
      // With a target SDK below 23 the answer is judged by the current permission state alone. A
      // missing permission then counts as a plain refusal, never as never-ask.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALL)) {
        target.showDeniedForCall();
        return;
      }
      // A grant goes to showCall. On refusal, if the system would no longer show a rationale the
      // user has chosen never-ask, which gives showNeverAskForCall's toast; a first refusal still
      // allows a rationale and gives showDeniedForCall's toast.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCall();
      } else {
        wasPermissionShowCallDenied = true;
      }
      if (wasPermissionShowCallDenied) {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
          target.showNeverAskForCall();
        } else {
          target.showDeniedForCall();
        }
      }
      break;
      case REQUEST_SHOWWRITESTORAGE:
      boolean wasPermissionShowWriteStorageDenied = false;
      // Same rule for write storage, though in Loading both refusal callbacks open the same
      // dialog.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWWRITESTORAGE)) {
        target.showDeniedForWriteStorage();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showWriteStorage();
      } else {
        wasPermissionShowWriteStorageDenied = true;
      }
      if (wasPermissionShowWriteStorageDenied) {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWRITESTORAGE)) {
          target.showNeverAskForWriteStorage();
        } else {
          target.showDeniedForWriteStorage();
        }
      }
      break;
      case REQUEST_SHOWREADSTORAGE:
      boolean wasPermissionShowReadStorageDenied = false;
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
        target.showDeniedForReadStorage();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showReadStorage();
      } else {
        wasPermissionShowReadStorageDenied = true;
      }
      if (wasPermissionShowReadStorageDenied) {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSTORAGE)) {
          target.showNeverAskForReadStorage();
        } else {
          target.showDeniedForReadStorage();
        }
      }
      break;
      // Codes other than the three above are ignored.
      default:
      break;
    }
  }
}
