/*
 * Builds an Intent whose action string is assembled from u.b and which carries the inherited
 * payload plus the integer 1 as extras. The flags start the target in a new task and clear any
 * task it already has.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.hc.u;

public class InstallNotification extends IntentTask {
    public InstallNotification(Context context, com.ss.android.socialbase.downloader.uo.d settings, String packageName) {
        super(context, settings, packageName);
    }

    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), u.b, ""));
        intent.putExtra(StringHelper.getString(""), payload);
        intent.putExtra(StringHelper.getString(""), 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(1073741824);
        return intent;
    }
}
