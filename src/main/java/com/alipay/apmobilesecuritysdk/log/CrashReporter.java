/*
 * Configures and feeds the static LogFileWriter. configure points the writer at a folder under the
 * app's files directory and a file name built from the current date. It also sets a prefix text
 * made from a LogRecord2 holding the device model, the package name and three caller extras.
 * recordMessage wraps one message in a list for writeLogLines, and reportError passes a throwable
 * directly to logThrowable.
 */
package com.alipay.apmobilesecuritysdk.log;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.download.core.LogFileWriter;
import app.download.core.LogRecord2;
import app.download.core.StringHelper;

public final class CrashReporter {
    // Sets the log directory, the date-based file name and the record text used by the log writer
    public static synchronized void configure(Context context, String extra1, String extra2, String extra3) {
        LogRecord2 record = buildInfo(context, extra1, extra2, extra3);
        String logDirectory = context.getFilesDir().getAbsolutePath() + StringHelper.getString("");
        Date time = Calendar.getInstance().getTime();
        // The date is read once, inside configure, so the file name changes only when configure is
        // called again, not on each write.
        String logFileName = new SimpleDateFormat(StringHelper.getString("")).format(time) + StringHelper.getString("");
        String recordText = record.toString();
        // All three fields are set under the LogFileWriter class lock. recordMessage takes the
        // same lock, so it never sees a set that is only partly updated.
        synchronized (LogFileWriter.class) {
            LogFileWriter.logDirectory = logDirectory;
            LogFileWriter.logFileName = logFileName;
            LogFileWriter.logPrefix = recordText;
        }
    }

    public static synchronized void recordMessage(String message) {
        synchronized (LogFileWriter.class) {
            ArrayList<String> lines = new ArrayList<>();
            lines.add(message);
            LogFileWriter.writeLogLines(lines);
        }
    }

    public static synchronized void reportError(Throwable th) {
        LogFileWriter.logThrowable(th);
    }

    public static LogRecord2 buildInfo(Context context, String extra1, String extra2, String extra3) {
        String packageName = "";
        try {
            // If reading the package name fails, it stays "" and the record is still built.
            packageName = context.getPackageName();
        } catch (Throwable th) {
        }
        return new LogRecord2(Build.MODEL, packageName, StringHelper.getString(""), StringHelper.getString(""), extra1, extra2, extra3);
    }
}
