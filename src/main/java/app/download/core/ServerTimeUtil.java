/*
 * Keeps a clock offset in seconds between a server and this device and applies it to the local
 * clock. syncOffset parses an HTTP-style GMT date and stores the offset only when it reaches a
 * threshold, and currentServerTime adds the stored offset to the local epoch seconds.
 */
package app.download.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class ServerTimeUtil {

    public static final AtomicLong offsetSeconds = new AtomicLong(0);

    /**
     * Builds a new formatter on each call, so no SimpleDateFormat, which is not thread-safe, is
     * shared across threads; Locale.US keeps English day and month names parseable on any device
     * locale.
     */
    public static SimpleDateFormat getFormat() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static long currentServerTime() {
        return System.currentTimeMillis() / 1000 + offsetSeconds.get();
    }

    public static void syncOffset(String serverDate, Date localDate, int thresholdSeconds) {
        try {
            // Example: server 12:00:30 GMT and local 12:00:00 give offset 30, which is stored with
            // threshold 10 but ignored with threshold 60. An unparseable date leaves the old
            // offset in place.
            long offset = (getFormat().parse(serverDate).getTime() - localDate.getTime()) / 1000;
            if (Math.abs(offset) >= thresholdSeconds) {
                offsetSeconds.set(offset);
            }
        } catch (ParseException e) {
        }
    }
}
