/*
 * Feeds PermissionCallback2 results back into a fragment's onRequestPermissionsResult with the
 * stored request code and permission list. Results are delivered only while the fragment is added.
 * Each result array matches the permissions list in length and order.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionCallback implements PermissionCallback2 {
   public final PermissionHostFragment.PermissionRequest host;
   public final List permissions;
   public final int requestCode;
   public final ArrayList grantedPermissions;

   public PermissionCallback(PermissionHostFragment.PermissionRequest host, List permissions, int requestCode, ArrayList grantedPermissions) {
      this.host = host;
      this.permissions = permissions;
      this.requestCode = requestCode;
      this.grantedPermissions = grantedPermissions;
   }

   @Override
   public void onPermissionsDenied(@NonNull List<String> list, boolean never) {
      if (this.host.fragment.isAdded()) {
         int[] results = new int[this.permissions.size()];
         for(int i = 0; i < this.permissions.size(); ++i) {
            // A requested permission found in grantedPermissions gets -1, and any other gets 0.
            // For example, permissions [A, B] with grantedPermissions [B] give [0, -1]. The
            // callback's own list and never flag are not consulted.
            results[i] = PermissionUtils.containsPermission(this.grantedPermissions, (String)this.permissions.get(i)) ? -1 : 0;
         }
         this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[])this.permissions.toArray(new String[0]), results);
      }
   }

   @Override
   public void onPermissionsGranted(@NonNull List<String> list, boolean all) {
      // A partial grant (all false) sends nothing; only a full grant reports every permission as
      // 0.
      if (all && this.host.fragment.isAdded()) {
         int[] results = new int[this.permissions.size()];
         Arrays.fill(results, 0);
         this.host.fragment.onRequestPermissionsResult(this.requestCode, (String[])this.permissions.toArray(new String[0]), results);
      }
   }
}
