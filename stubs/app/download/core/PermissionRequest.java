// Stand-in for the permission library's request (renamed): asks for no permission; tells the callback which of the listed permissions the app holds and which it lacks. Also the ad-download library's waiting permission request (DownloadTaskController): the delegate activity's answer lets the download go on or not.
package app.download.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest implements CallbackRegistry.Callback2 {
    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();
    /** The download waiting for the answer of a request made through the delegate activity (DownloadTaskController). */
    public DownloadStatusDispatcher dispatcher;
    public PermissionGuard guard;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest(DownloadStatusDispatcher dispatcher, PermissionGuard guard) {
        this.activity = null;
        this.dispatcher = dispatcher;
        this.guard = guard;
    }

    /** The permission was granted: the download goes on. */
    @Override
    public void onFinished() {
        if (guard != null) {
            guard.proceed();
        }
    }

    /** The permission was denied. */
    @Override
    public void onFinishedWith(String result) {
        if (guard != null) {
            guard.deny(result);
        }
    }

    public void start(PermissionCallback2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity != null && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(denied, false);
        }
    }
}
