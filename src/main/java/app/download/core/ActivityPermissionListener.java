/*
 * Wraps another PermissionCallback2. Both a grant and a denial first dismiss the loading dialog
 * through AdUtils, then pass the same list and flag on to the delegate when one is set. A denial
 * with the never flag also opens a settings screen before it is forwarded.
 */
package app.download.core;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ActivityPermissionListener implements PermissionCallback2 {

    public final PermissionCallback2 delegate;
    public final Activity activity;

    public ActivityPermissionListener(PermissionCallback2 callback, Activity activity) {
        this.delegate = callback;
        this.activity = activity;
    }

    @Override
    public void onPermissionsGranted(@NonNull final List<String> list, final boolean all) {
        AdUtils.dismissLoadingDialog();

        if (null != delegate) {
            delegate.onPermissionsGranted(list, all);
        }
    }

    @Override
    public void onPermissionsDenied(@NonNull final List<String> list, final boolean never) {
        AdUtils.dismissLoadingDialog();

        // The settings intent is built with an empty name list and started for result with request
        // code 1025, so the matching result handler must check for that code.
        if (never) {
            List<String> validNames = new ArrayList<>(0);

            Intent intent = SettingsIntentUtil.buildPermissionIntent(activity, validNames);

            ActivityStarter.startActivityForResult(activity, intent, 1025);
        }

        // A null delegate is allowed; the dialog is still dismissed and the settings screen still
        // opened.
        if (null != delegate) {
            delegate.onPermissionsDenied(list, never);
        }
    }
}
