// Stand-in for the app-update SDK: its log.
package app.download.core;

import android.util.Log;

public final class UpdateLog {
    public static String tag = "";

    public static void info(String message) {
        Log.i(tag, message);
    }

    public static void error(String message) {
        Log.e(tag, message);
    }
}
