/*
 * Detects and reports ANRs for the current application process. reportAnr gathers error-state text
 * and a live main-thread stack. When given a trace file, it may replace that stack with a thread
 * block parsed from the file. It then assembles an ANR event and caches it for upload.
 * parseTraceLog reads the file through readMatchingLine and readBlock, and accepts only a dump for
 * this pid and package name. It also drops repeat dumps by their timestamp, which is kept in
 * shared preferences so the check survives restarts. TraceChecker polling and TraceFileObserver
 * file events both drive reportAnr.
 */
package com.bytedance.anr.monitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.core.Callback2;
import com.bytedance.core.CoreSdk;
import com.bytedance.core.ReportInfo;
import com.bytedance.core.event.EventBuilder;
import com.bytedance.monitor.crash.config.assembly.ReportHelper;
import com.bytedance.report.EventReporter;
import com.bytedance.app.system.FileHelper;
import com.bytedance.app.system.IoUtils;
import com.bytedance.app.system.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AnrMonitor {
    public final Context context;
    public TraceFileObserver observer;
    /**
     * Time in milliseconds of the last dump accepted by parseTraceLog, with 0 meaning none yet. It
     * is loaded from prefs in the constructor and written back on each accepted dump.
     */
    public volatile long lastTraceTime;
    public final SharedPreferences prefs;
    /**
     * Guards startChecker so that one monitor creates at most one TraceChecker.
     */
    public volatile boolean scheduled = false;
    public TraceChecker checker;
    public static volatile boolean enabled = true;

    /**
     * Only an Application context is accepted; null or any other context throws
     * IllegalArgumentException. The stored trace time defaults to 0 when the preference is absent.
     */
    public AnrMonitor(Context ctx) {
        if (ctx != null && ctx instanceof Application) {
            this.context = ctx;
            this.prefs = PluginDirs.getSharedPreferences(this.context, StringHelper.getString(""), 0);
            this.lastTraceTime = this.prefs.getLong(StringHelper.getString(""), 0L);
        } else {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }
    }

    // Reads lines until a blank line or the end of the stream.
    private String readBlock(BufferedReader reader) throws IOException {
        if (reader == null) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();

            String line;
            // The append sits in the loop condition and always yields a non-null builder, so it
            // only stores each non-blank line. The whitespace-only or null line that stops the
            // loop is not kept. Example: lines "a", "b", "" give "a\nb\n", and an immediate end of
            // stream gives an empty string.
            do {
                line = reader.readLine();
            } while (line != null && line.trim().length() > 0 && builder.append(line).append("\n") != null);

            return builder.toString();
        }
    }

    public static void notifyAnr(String traceInfo) {
        Iterator iterator = CoreSdk.getDispatcher().getPrinter().iterator();

        while (iterator.hasNext()) {
            Object printer = iterator.next();
            ReportInfo type = ReportInfo.ANR;
        }

    }

    // Returns the first pattern matching a line together with that line, or null at the end of the stream.
    private Object[] readMatchingLine(BufferedReader reader, Pattern... patterns) {
        if (reader != null && patterns != null && patterns.length > 0) {
            try {
                String line;
                do {
                    line = reader.readLine();
                    if (line == null) {
                        return null;
                    }

                    Pattern[] candidates = patterns;
                    int count = patterns.length;

                    // Patterns are tried in the order given, so when a line matches several of
                    // them the earliest wins. matches() requires the whole line to match, not just
                    // part of it.
                    for(int index = 0; index < count; ++index) {
                        Pattern pattern = candidates[index];
                        if (pattern.matcher(line).matches()) {
                            return new Object[]{pattern, line};
                        }
                    }
                } while(true);
            } catch (Throwable e) {
                // Any read error ends the search exactly as the end of the stream would.
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a JSON object with the dump time, the block of the thread with a fixed name, and a
     * flag. It returns null when the file is missing or unreadable, the header or process-name
     * line is absent, the pid or name differs, the dump repeats one within 20 s, no matching
     * thread block is found, or any exception occurs.
     */
    public JSONObject parseTraceLog(String tracePath, int pid, String processName) {
        if ( TextUtils.isEmpty(tracePath)) {
            return null;
        }
        File file = new File(tracePath);

        if (!file.exists() || !file.canRead()) {
            return null;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            Pattern headerPattern = Pattern.compile(StringHelper.getString(""));
            Pattern stopPattern = Pattern.compile(StringHelper.getString(""));
            Pattern processNamePattern = Pattern.compile(StringHelper.getString(""));
            Pattern threadPattern = Pattern.compile(StringHelper.getString(""));
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringHelper.getString(""), Locale.US);
            Object[] matchingLine = readMatchingLine(reader, headerPattern);
            if (matchingLine == null) {
                return null;
            }

            // The header line is split on a separator. Token 2 is parsed as the pid, and tokens 4
            // and 5, joined by a space, are parsed as the dump time with a US-locale date format.
            // A short line or an unparsable number or date throws; the catch below turns that into
            // null.
            long tracePid = Long.parseLong(matchingLine[1].toString().split(StringHelper.getString(""))[2]);
            long traceTime = dateFormat.parse(matchingLine[1].toString().split(StringHelper.getString(""))[4] + " " + matchingLine[1].toString().split(StringHelper.getString(""))[5]).getTime();
            matchingLine = readMatchingLine(reader, processNamePattern);
            if (matchingLine == null) {
                return null;
            }

            // Token 2 of the process-name line is compared with processName without regard to
            // case, and a mismatch in either the pid or the name rejects the dump.
            String traceProcessName = matchingLine[1].toString().split(StringHelper.getString(""))[2];
            if (tracePid != (long)pid || !traceProcessName.equalsIgnoreCase(processName)) {
                return null;
            }

            // Skip a trace already handled within 20 seconds.
            if (lastTraceTime == 0L || Math.abs(this.lastTraceTime - traceTime) >= 20000L) {
                // The time is recorded and persisted before the thread search, so this dump is
                // skipped on any call within 20 s even if no thread block is found. Example: last
                // 100000 and new 115000 differ by 15000 ms and are rejected, while 121000 differs
                // by 21000 ms and is accepted. Math.abs treats an older dump like a newer one.
                lastTraceTime = traceTime;
                if (prefs != null) {
                    prefs.edit().putLong(StringHelper.getString(""), this.lastTraceTime).apply();
                }

                JSONObject result = new JSONObject();
                result.put(StringHelper.getString(""), traceTime);

                boolean found = false;
                // Each pass reads up to the next thread header or stop line, and a stop line or
                // the end of the stream ends the search. The reference comparison with
                // threadPattern works because readMatchingLine returns the same Pattern object it
                // was given.
                while ((matchingLine = readMatchingLine(reader, stopPattern, threadPattern)) != null) {
                    if (matchingLine[0] != threadPattern) {
                        break;
                    }

                    String threadName = "";
                    Matcher matcher = Pattern.compile(StringHelper.getString("")).matcher(matchingLine[1].toString());

                    if (matcher.find()) {
                        // substring(1, length - 1) strips the first and last characters of the
                        // match; for example, a 6-character match leaves its inner 4.
                        threadName = matcher.group().substring(1, matcher.group().length() - 1);
                    }

                    int threadId = -1;
                    matcher = Pattern.compile(StringHelper.getString("")).matcher(matchingLine[1].toString());
                    if (matcher.find()) {
                        matcher.group();
                        // The id is the text after the first occurrence of a fixed string in the
                        // match. If that string is absent, indexOf gives -1, so the whole match is
                        // parsed. A non-numeric remainder throws NumberFormatException, which
                        // drops the whole parse.
                        threadId = Integer.parseInt(matcher.group().substring(matcher.group().indexOf(StringHelper.getString("")) + 1));
                    }

                    // The block is read even for a thread that doesn't match, which moves the
                    // reader past that thread's frames before the next header search.
                    String stack = readBlock(reader);
                    if (threadId != -1 && !TextUtils.isEmpty(threadName) && !TextUtils.isEmpty(stack) && threadName.equalsIgnoreCase(StringHelper.getString(""))) {
                        result.put(StringHelper.getString(""), stack);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    return null;
                }

                result.put(StringHelper.getString(""), 1);
                return result;
            }

            return null;
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.LogUtils.logThrowable(e);
        } finally {
            // Closes the reader on every exit, including the early null returns inside the try.
            IoUtils.closeQuietly(reader);
        }

        return null;
    }

    /**
     * The TraceChecker constructor does its own scheduling, so creating it is enough to start
     * polling; the flag stops a second checker from being made.
     */
    public void startChecker() {
        if (!scheduled) {
            checker = new TraceChecker(this);
            scheduled = true;
        }
    }

    /**
     * Returns false when no error-state text for this process is obtained with the given timeout,
     * or when the default printer is missing, disabled or throws. Otherwise it returns true, even
     * when no stack exists or building the event fails. Type 200 means tracePath is parsed; other
     * types, such as 100 from TraceChecker, use only the live stack.
     */
    public boolean reportAnr(int type, String tracePath, int timeout) {
        JSONObject stackTrace = null;

        try {
            // The live stack is captured before the error-state lookup, and a failure here just
            // leaves it null.
            stackTrace = AnrHelper.getMainThreadStack(enabled);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.LogUtils.logThrowable(e);
        }

        String anrInfo = AnrHelper.getAnrInfo(context, timeout);
        if (TextUtils.isEmpty(anrInfo)) {
            return false;
        } else {
            try {
                Callback2 printer = CoreSdk.getDispatcher().getDefaultPrinter();
                if (printer == null) {
                    return false;
                }

                if (!printer.isEnabled()) {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }

            // A parsed trace block replaces the live stack only when it is non-empty; otherwise
            // the live stack is kept.
            if (type == 200) {
                JSONObject parsed = parseTraceLog(tracePath, android.os.Process.myPid(), context.getPackageName());
                if (parsed != null && parsed.length() > 0) {
                    stackTrace = parsed;
                }
            }

            if (stackTrace != null && stackTrace.length() > 0) {
                try {
                    stackTrace.put(StringHelper.getString(""), android.os.Process.myPid());
                    stackTrace.put(StringHelper.getString(""), context.getPackageName());
                    stackTrace.put(StringHelper.getString(""), 0);
                    // The event holds the serialized stack, the error-state text and current
                    // timestamps. ReportHelper assembles it for the ANR type, and its payload is
                    // then cached for upload.
                    EventBuilder event = new EventBuilder(new JSONObject());
                    event.put(StringHelper.getString(""), stackTrace.toString());
                    event.put(StringHelper.getString(""), 1);
                    event.put(StringHelper.getString(""), System.currentTimeMillis());
                    event.put(StringHelper.getString(""), StringHelper.getString(""));
                    event.put(StringHelper.getString(""), System.currentTimeMillis());
                    event.put(StringHelper.getString(""), System.currentTimeMillis());
                    event.put(StringHelper.getString(""), anrInfo);
                    EventBuilder buildEvent = ReportHelper.getInstance().assemble(ReportInfo.ANR, event);
                    String typeName = ReportInfo.ANR.getName();
                    FileHelper.appendLog(context, typeName, null);
                    EventReporter.getInstance().cacheReport(buildEvent.getPayload());
                    notifyAnr(anrInfo);
                } catch (Throwable e) {
                    LogUtils.logErrorThrowable(e);
                }
            }

            return true;
        }
    }
}
