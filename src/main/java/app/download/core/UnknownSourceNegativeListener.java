/*
 * Handles the negative button of the unknown-sources dialog: it reports the install status
 * fallback with the activity's type and JSON, then finishes the activity.
 */
package app.download.core;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public class UnknownSourceNegativeListener implements DialogInterface.OnClickListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceNegativeListener(JumpUnknownSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        UnknownSourceGuard.reportInstallStatusFallback(activity.type, activity.jsonObject);
        activity.finish();
    }
}
