/*
 * Logs each distinct warning text at most once per process, because the set of seen messages is
 * static and shared by all instances.
 */
package app.download.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class OnceLogger implements TaskMarker {
    public static final Set<String> loggedMessages = new HashSet<String>();

    public void logWarningOnce(String string, Throwable cause) {
        // Keyed on the text only, so a later call with the same text but a different cause is
        // dropped.
        if (loggedMessages.contains(string)) {
            return;
        }
        Log.w(StringHelper.getString(""), string, cause);
        loggedMessages.add(string);
    }
}
