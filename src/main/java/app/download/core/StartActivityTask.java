/*
 * Runnable that starts an activity from a stored context and intent, passing any throwable to the
 * bytedance utility's d method instead of letting it escape, so a failed launch does not break the
 * thread running it.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

public class StartActivityTask implements Runnable {
    public final Context context;
    public final Intent intent;

    public StartActivityTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
