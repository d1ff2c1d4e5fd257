/*
 * Handles broadcasts by checking and writing a boolean preference, logging when the flag was
 * false, then sending a report through ReportManager.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class ConfigChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // A null intent does nothing: there is no preference access and no report.
        if (intent != null) {
            try {
                // Preference errors are caught so that the report below is still sent.
                if (!Prefs.getBoolean(StringHelper.getString(""), false)) {
                    Prefs.putBoolean(StringHelper.getString(""), false);
                    AppLog.logDebugMessage(StringHelper.getString(""));
                }
            } catch (Exception e) {
            }

            ReportManager.getInstance().report(StringHelper.getString(""));
        }
    }

}
