// Stand-in for the app-update SDK: its reporter (no update server: nothing is sent).
package app.download.core;

import android.content.Context;

public final class UpdateReporter {
    public static UpdateConfig config;

    public static void init(Context context, UpdateConfig updateConfig) {
        config = updateConfig;
    }
}
