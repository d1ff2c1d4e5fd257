// Stand-in for the payment SDK's tagged debug log.
package app.download.core;

import android.util.Log;

public final class TagLogger {
    public static void log(String tag, String message) {
        if (message != null && Log.isLoggable(tag == null || tag.isEmpty() ? "TagLogger" : tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
