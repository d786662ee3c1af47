/*
 * Gates HomeFragment's storage work on the WRITE_EXTERNAL_STORAGE permission.
 * showReadStorageWithCheck runs showReadStorage at once if the permission is already held, and
 * otherwise requests it with code 11. onRequestPermissionsResult, when given that code back, calls
 * showReadStorage, showDeniedForReadStorage or showNeverAskForReadStorage.
 */
package com.pelrorex.rainbow.fragment;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWREADSTORAGE = 11;

  private static final String[] PERMISSION_SHOWREADSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void showReadStorageWithCheck(HomeFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWREADSTORAGE)) {
      target.showReadStorage();
    } else {
      target.requestPermissions(PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWREADSTORAGE:
      // When the app targets an SDK below 23 and the permission is still missing, the request
      // counts as denied without looking at grantResults.
      if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWREADSTORAGE)) {
        target.showDeniedForReadStorage();
        break;
      }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showReadStorage();
        } else  {
          // A denial with no rationale to show means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHOWREADSTORAGE)) {
            target.showNeverAskForReadStorage();
          } else {
            target.showDeniedForReadStorage();
          }
        }
        break;
      // Request codes other than 11 are ignored.
      default:
        break;
    }
  }
}
