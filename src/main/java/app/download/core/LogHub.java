/*
 * Keeps one static list of loggers, seeded with an AndroidLogPrinter, and sends each message to
 * every logger that accepts its level and tag. Registering, lookup and dispatch all lock on
 * Logger4.class, so the list does not change during a loop.
 */
package app.download.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches log messages to the registered loggers.
 */
public final class LogHub {
    public final static List<Logger4> loggers = new ArrayList<>();
    public static final AndroidLogPrinter defaultLogger = new AndroidLogPrinter();

    static {
        loggers.add(defaultLogger);
    }

    public static void register(Logger4 logger) {
        if (logger == null)
            return;
        synchronized (Logger4.class) {
            boolean exists = false;
            for (Logger4 l : loggers) {
                // Duplicates are judged by exact class, so a second logger of the same class is
                // dropped and the first is kept.
                if (l.getClass().equals(logger.getClass())) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                loggers.add((logger));
            }
        }
    }

    public static <T extends Logger4> T findLogger(Class<T> className) {
        synchronized (Logger4.class) {
            for (Logger4 l : loggers) {
                // Exact class match; an instance of a subclass is not returned.
                if (l.getClass().equals(className)) {
                    return (T) l;
                }
            }
        }
        return null;
    }

    public static void debug(String tag, String logtext, Object... params) {
        // debug and info differ only in the level passed to log: 3 here, 4 for info.
        log(3, tag, null, logtext, params);
    }

    public static void info(String tag, String logtext, Object... params) {
        log(4, tag, null, logtext, params);
    }

    public static void log(int logLevel, String tag, @Nullable Throwable te, String logText,
                           Object... params) {
        try {
            // The text is formatted only when params are given, so a message containing % with no
            // params is passed on as written.
            if (params != null && params.length > 0)
                logText = String.format(logText, params);
        } catch (Exception ignore) {
            // If formatting fails, the raw text is rebuilt through UiStringHelper instead of
            // throwing.
            logText = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(logText));
        }

        synchronized (Logger4.class) {
            for (Logger4 logger : loggers) {
                if (logger.isLoggable(logLevel, tag)) {
                    logger.log(logLevel, tag, logText, null);
                }
            }
        }
    }
}
