/*
 * Builds an Intent that carries the task's payload and a boolean true extra, with flags for a new,
 * cleared task that keeps no history entry.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

public class DownloadNotificationIntent extends IntentTask {

    public DownloadNotificationIntent(Context context, com.ss.android.socialbase.downloader.uo.d info, String sign) {
        super(context, info, sign);
    }

    @Override
    public Intent buildIntent() {
        final Intent intent = new Intent(StringHelper.getString(""));
        intent.putExtra(StringHelper.getString(""), payload);

        intent.putExtra(StringHelper.getString(""), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK only takes effect together with NEW_TASK, which is set just above.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        return intent;
    }
}
