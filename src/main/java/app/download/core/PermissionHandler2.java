/*
 * Checks and requests runtime permissions and reports the first result to a DismissListener.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PermissionHandler2 implements PermissionHelper {

    public DismissListener listener;

    @Override
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        return context != null && permission != null
                && context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    @Override
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permission, DismissListener dismissListener) {
        // Only one listener is kept, so each request replaces the previous one. The request code
        // is always 1.
        this.listener = dismissListener;
        activity.requestPermissions(permission, 1);
    }

    @Override
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0) {
            DismissListener listener = this.listener;
            if (listener != null) {
                if (grantResults[0] == -1) {
                    listener.onDismissWithMessage(permissions[0]);
                } else if (grantResults[0] == 0) {
                    listener.onDismiss();
                }
            }
        }
    }
}
