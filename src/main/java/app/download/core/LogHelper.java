/*
 * Small logging and persistence helpers: an in-memory ring of recent formatted log lines,
 * forwarders to a UrlBuilder's session log and error log, a counter that persists a rising id in
 * SharedPreferences, and a JSON-array queue in SharedPreferences. EntryStore.add appends values to
 * that queue and getFirstValue drains them from the front. storeValue passes its context, key and
 * value straight to EntryStore.add.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayDeque;
import java.util.Deque;

public final class LogHelper {
    private static final int MAX_LINES = 100;
    private static final Deque<String> lines = new ArrayDeque<>();

    public static synchronized void record(String prefix, String tag, String separator, String message) {
        // Drops the oldest line once 100 are held, so the deque never exceeds MAX_LINES; for
        // example, the 101st call removes the first line recorded before it appends.
        if (lines.size() >= MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(StringHelper.getString(prefix) + tag + StringHelper.getString(separator) + message);
    }

    /**
     * Appends the resolved message text and the error's toString to the caller's builder. It
     * returns the builder's whole contents, including anything the builder already held.
     */
    public static String describe(String message, StringBuilder builder, Throwable error) {
        return builder.append(StringHelper.getString(message)).append(error).toString();
    }

    public static void logMessage(UrlBuilder context, String type, String details, String value) {
        // Without a context or a session nothing is recorded, so callers may pass null.
        if (context != null && context.session != null) {
            context.session.appendLog(type, details, value);
        }
    }

    public static void logWarn(UrlBuilder context, String type, String details, String value) {
        if (context != null && context.session != null) {
            context.session.appendErrorLog(type, details, value);
        }
    }

    public static void logException(UrlBuilder context, String type, String details, Throwable error) {
        // Turns the throwable into text through DeviceReport and sends it down the error-log path.
        logWarn(context, type, details, DeviceReport.throwableToString(error));
    }

    public static void logDebug(UrlBuilder context, String type, String details) {
        logMessage(context, type, details, "");
    }

    public static void storeValue(Context context, UrlBuilder urlBuilder, String key, String value) {
        EntryStore.add(context, key, value);
    }

    public static final class Counter {
        private static final String PREFS = StringHelper.getString("");

        /**
         * Returns 0 when there is no context. Otherwise it reads the stored count (0 if absent),
         * adds one, saves the result with apply and returns it, so the first call yields 1.
         * synchronized stops two callers in this process from getting the same value.
         */
        public static synchronized long nextId(Context context) {
            if (context == null) {
                return 0L;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long next = prefs.getLong(StringHelper.getString(""), 0L) + 1;
            prefs.edit().putLong(StringHelper.getString(""), next).apply();
            return next;
        }
    }

    public static final class EntryStore {
        private static final String PREFS = StringHelper.getString("");

        /**
         * A null context or value is ignored. Each add reads the whole array, appends the value
         * and writes the array back as one string; synchronized keeps concurrent adds from
         * overwriting each other's entries.
         */
        public static synchronized void add(Context context, String key, String value) {
            if (context == null || value == null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            JSONArray entries = read(prefs);
            entries.put(value);
            prefs.edit().putString(StringHelper.getString(""), entries.toString()).apply();
        }

        /**
         * Removes and returns the oldest entry, so entries come out in the order add stored them.
         * Returns null when there is no context or the array is empty.
         */
        public static synchronized String getFirstValue(Context context) {
            if (context == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            JSONArray entries = read(prefs);
            if (entries.length() == 0) {
                return null;
            }
            String first = entries.optString(0, null);
            entries.remove(0);
            prefs.edit().putString(StringHelper.getString(""), entries.toString()).apply();
            return first;
        }

        /**
         * If the stored text, or the default used when nothing is stored, does not parse as a JSON
         * array, an empty array is returned, so the next write replaces the unreadable value.
         */
        private static JSONArray read(SharedPreferences prefs) {
            try {
                return new JSONArray(prefs.getString(StringHelper.getString(""), StringHelper.getString("")));
            } catch (JSONException e) {
                return new JSONArray();
            }
        }
    }
}
