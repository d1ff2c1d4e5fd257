/*
 * Base for tasks that build an Intent from a context, a settings object and a payload string.
 * Subclasses supply buildIntent, and all three fields are fixed at construction.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

public abstract class IntentTask {
    public final Context context;
    public final com.ss.android.socialbase.downloader.uo.d settings;
    public final String payload;

    public IntentTask(Context context, com.ss.android.socialbase.downloader.uo.d settings, String payload) {
        this.context = context;
        this.settings = settings;
        this.payload = payload;
    }

    public abstract Intent buildIntent();
}
