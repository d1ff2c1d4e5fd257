package app.download.core;

import java.util.ArrayDeque;
import java.util.Deque;

/** The log lines of the Kotlin-compiled code: the latest ones are kept for a report. */
public final class LogHelper {
    private static final int MAX_LINES = 100;
    private static final Deque<String> lines = new ArrayDeque<>();

    public static synchronized void record(String prefix, String tag, String separator, String message) {
        if (lines.size() >= MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(StringHelper.getString(prefix) + tag + StringHelper.getString(separator) + message);
    }

    public static String describe(String message, StringBuilder builder, Throwable error) {
        return builder.append(StringHelper.getString(message)).append(error).toString();
    }
}
