// Stand-in for the app-update SDK: its context and settings.
package app.download.core;

import android.content.Context;

public final class UpdateSdk {
    public static Context context;
    public static UpdateConfig config;
}
