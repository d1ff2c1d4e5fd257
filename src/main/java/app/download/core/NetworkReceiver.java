/*
 * On any non-null broadcast, reports a fixed event string through ReportManager; the intent's
 * action and extras are not inspected.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (intent != null) {
            ReportManager.getInstance().report(StringHelper.getString(""));
        }
    }
}
