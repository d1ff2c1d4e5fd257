/*
 * Chooses the settings screen to open for a list of permissions. A null or empty list goes to the
 * app details page. When no permission is in the lookup table, a single permission is resolved
 * through the PermissionPolicy resolver and several go to IntentFactory's combined intent. When at
 * least one is listed, only certain sizes and combinations reduce to one permission for the
 * resolver, and the rest fall back to app details. canHandle asks the same resolver about a single
 * permission.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

public final class SettingsIntentUtil {

  @NonNull
  public static final IntentResolver resolver = new PermissionPolicy();

  public static Intent buildPermissionIntent(@NonNull Context context, @Nullable List<String> permissions) {
     if (permissions == null || permissions.isEmpty()) {
        return IntentFactory.getAppDetailsIntent(context);
     }

     boolean containsListed = false;
     Iterator<String> itemcache = permissions.iterator();

     // The scan stops at the first permission found in the lookup table; one listed entry is
     // enough to take the size-based branch.
     while (itemcache.hasNext()) {
        String p = itemcache.next();
        if (LookupTables.isListed(p)) {
           containsListed = true;
           break;
        }
     }

     String cachePermission;
     boolean isStoragePermission;
     if (containsListed) {
        // Size 1 uses that permission directly. Size 2 qualifies only below Android 13 and when
        // both storage checks match. Size 3 qualifies only on Android 11 or later with all three
        // checks matching. Any other size opens app details.
        switch(permissions.size()) {
           case 1:
              cachePermission = permissions.get(0);
              break;
           case 2:
              isStoragePermission = AdUtils.isAndroid13OrLater();
              if (isStoragePermission) {
                 return IntentFactory.getAppDetailsIntent(context);
              } else {
                 cachePermission = "";
                 // Both permissions must be present. Missing either one returns the app details
                 // intent before any resolver lookup.
                 boolean containsReadExternalStorage = PermissionUtils.containsPermission(permissions, StringHelper.getString(""));
                 boolean containsWriteExternalStorage;
                 if (containsReadExternalStorage) {
                    containsWriteExternalStorage = PermissionUtils.containsPermission(permissions, StringHelper.getString(""));
                    if (containsWriteExternalStorage) {
                       cachePermission = StringHelper.getString(cachePermission) ;
                    } else {
                       return IntentFactory.getAppDetailsIntent(context);
                    }
                 } else {
                    return IntentFactory.getAppDetailsIntent(context);
                 }
              }
              break;
           case 3:
              isStoragePermission = AdUtils.isAndroid11OrLater();
              if (isStoragePermission) {
                 cachePermission = "";
                 // If any of the three required permissions is absent, the app details page is
                 // returned.
                 if (!PermissionUtils.containsPermission(permissions, StringHelper.getString(""))
                       || !PermissionUtils.containsPermission(permissions, StringHelper.getString(""))
                       || !PermissionUtils.containsPermission(permissions, StringHelper.getString(""))) {
                    return IntentFactory.getAppDetailsIntent(context);
                 } else {
                    cachePermission = StringHelper.getString(cachePermission);
                 }
              } else {
                 return IntentFactory.getAppDetailsIntent(context);
              }
              break;
           default:
              return IntentFactory.getAppDetailsIntent(context);
        }
     } else {
        // With no listed permission, several permissions go to one combined intent, while a single
        // permission is resolved individually below.
        if (permissions.size() != 1) {
           return IntentFactory.createForPermissions(context, permissions);
        }
        cachePermission = permissions.get(0);
     }

     // Every branch that reaches here has reduced the list to one permission for the resolver.
     return createIntent(context, cachePermission);
  }

  public static Intent createIntent(@NonNull Context context, @NonNull String permission) {
     return resolver.getSettingsIntent(context, permission);
  }

   public static boolean canHandle(@NonNull Context context, @NonNull String permission) {
     return resolver.isGranted(context, permission);
  }
}
