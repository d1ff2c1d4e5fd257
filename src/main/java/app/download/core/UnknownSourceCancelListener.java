/*
 * When the user cancels the unknown-sources dialog, it launches the activity's whiteIntent if one
 * is set. It then reports the install status through the fallback with the activity's type and
 * JSON, and finishes the activity.
 */
package app.download.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

/**
 * 未知来源安装取消监听器
 */
public class UnknownSourceCancelListener implements DialogInterface.OnCancelListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceCancelListener(JumpUnknownSourceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null whiteIntent skips the launch, but the report and finish still happen.
        if (activity.whiteIntent != null) UnknownSourceGuard.startActivitySafely(activity, activity.whiteIntent, true);
        UnknownSourceGuard.reportInstallStatusFallback(activity.type, activity.jsonObject);
        activity.finish();
    }
}
