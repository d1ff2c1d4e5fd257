/*
 * Writes debug messages to Android's log under a tag from StringHelper.
 */
package app.download.core;

import android.util.Log;

public final class SdkLogger {
    public static final SdkLogger INSTANCE = new SdkLogger();

    public void log(String message) {
        Log.d(StringHelper.getString(""), message);
    }
}
