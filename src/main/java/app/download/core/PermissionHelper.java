/*
 * Abstraction for checking a permission, requesting permissions with a dismiss listener, and
 * receiving the activity's permission result.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;

public interface PermissionHelper {

    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permission, DismissListener dismissListener);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
