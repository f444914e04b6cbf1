/*
 * Checks and requests runtime permissions by named group, where each group lists the Android
 * permissions it covers. hasPermissions needs every permission in the group to be granted.
 * shouldShowRationale answers true as soon as any one permission calls for a rationale.
 * requestPermissions asks for the whole group through a fragment under the given request code.
 * Exceptions are printed and turn into false or a no-op.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
  private Context context;

  public PermissionHelper(Context context) {
    this.context = context;
  }

  public enum PermissionGroup {
    /**
     * LOCATION covers both coarse and fine location, so hasPermissions is true only when both are
     * granted.
     */
    LOCATION(
        new String[] {
          Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        }),
    CAMERA(new String[] {Manifest.permission.CAMERA});

    private String[] permissions;

    PermissionGroup(String[] permissions) {
      this.permissions = permissions;
    }
  }

  public boolean hasPermissions(PermissionGroup permissionGroup) {
    try {
      for (String perm : permissionGroup.permissions) {
        // The loop stops at the first permission that is not granted.
        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public void requestPermissions(Fragment fragment, PermissionGroup permissionGroup, int resultCode) {
    try {
      fragment.requestPermissions(permissionGroup.permissions, resultCode);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean shouldShowRationale(Fragment fragment, PermissionGroup permissionGroup) {
    try {
      for (String perm : permissionGroup.permissions) {
        if (fragment.shouldShowRequestPermissionRationale(perm)) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
