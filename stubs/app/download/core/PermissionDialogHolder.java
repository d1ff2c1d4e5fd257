// Stand-in for the ad SDK's permission notice: a plain dialog over the activity, taken down by message 1 (sent 30 s after it shows).
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class PermissionDialogHolder {
    public final Activity activity;
    public boolean cancelable;
    public PermissionDialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1 && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    });

    public PermissionDialogHolder(Activity activity) {
        this.activity = activity;
    }

    public class PermissionDialog extends Dialog {
        public PermissionDialog(Activity activity) {
            super(activity);
        }
    }
}
