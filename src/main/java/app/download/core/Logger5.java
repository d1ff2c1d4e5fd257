package app.download.core;

import android.util.Log;

public class Logger5 {
    public static boolean enabled;

    /**
     * Outputs the given message to Logcat.
     * If the {@link Logger5#enabled} variable is false, this method does nothing.
     *
     * @param message the log output.
     */
    public static void log(String message) {

        if (enabled) {

            String tag = StringHelper.getString("");

            String threadName = StringHelper.getString("") + Thread.currentThread().getName() + StringHelper.getString("");

            Log.i(tag, threadName +  message);

        }

    }

    /** Outputs a formatted message under the given tag, when logging is on. */
    public static void debug(String tag, String format, Object... args) {
        if (enabled) {
            Log.d(tag, String.format(format, args));
        }
    }

}
