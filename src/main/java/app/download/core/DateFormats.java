/*
 * Formats the current time as a string. It offers shared SimpleDateFormat instances, a per-thread
 * formatter, and a fresh formatter on each call.
 */
package app.download.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormats {
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
     * threads at once.
     */
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat(StringHelper.getString(""));

    static {
        new SimpleDateFormat(StringHelper.getString(""));
    }

    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringHelper.getString(""));
    public static final ThreadLocal<SimpleDateFormat> threadLocalDateFormat = new ThreadLocal<SimpleDateFormat>() {
        // 给每个线程都初始化一个格式化器，为了防止多线程
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(StringHelper.getString(""));
        }
    };
    public static String currentDateTime() {
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        // A new formatter on every call avoids shared state, at the cost of one allocation per
        // call.
        SimpleDateFormat format = new SimpleDateFormat(StringHelper.getString(""));
        return format.format(date);
    }

    public static String currentDateTimeSafe() {
        Date date = new Date();
        // get() builds this thread's formatter through initialValue on first use and reuses it
        // afterwards.
        return threadLocalDateFormat.get().format(date);
    }
}
