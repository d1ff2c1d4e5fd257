/*
 * Dialog click handler for JumpUnknownSourceActivity. It launches the activity's whiteIntent when
 * present, reports the install status from the activity's type and JSON, then finishes the
 * activity.
 */
package app.download.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public class UnknownSourceClickListener implements DialogInterface.OnClickListener {
    public final JumpUnknownSourceActivity activity;

    public UnknownSourceClickListener(JumpUnknownSourceActivity jumpUnknownSourceActivity) {
        this.activity = jumpUnknownSourceActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        JumpUnknownSourceActivity jumpUnknownSourceActivity = this.activity;
        Intent intent = jumpUnknownSourceActivity.whiteIntent;
        if (intent != null) {
            UnknownSourceGuard.startActivitySafely(jumpUnknownSourceActivity, intent, true);
        }
        // Reporting and finishing happen whether or not an intent was launched.
        JumpUnknownSourceActivity jumpUnknownSourceActivity2 = this.activity;
        UnknownSourceGuard.reportInstallStatusFallback(jumpUnknownSourceActivity2.type, jumpUnknownSourceActivity2.jsonObject);
        this.activity.finish();
    }
}
