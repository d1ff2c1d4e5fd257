/*
 * Turns throwables and live threads into text or JSON for reports. toStackTraceString checks
 * isStackOverflow and picks either printStackTrace or printThrowable. printThrowable and
 * appendThrowable follow printStackTrace's structure (shared enclosing frames elided, suppressed
 * throwables indented, cause last) but cap each trace at a fixed number of frames and track
 * visited throwables by identity so that cycles end. getThreadStackTraces snapshots all threads,
 * drops names matched by isIgnoredThread or by a caller-given name, and emits one JSON entry per
 * remaining thread.
 */
package com.bytedance.app.system;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class StackTraceUtils {

    /**
     * Checks the throwable and at most 21 causes, 22 in all; a match deeper than that is reported
     * as false, and a cause chain that loops stops at the same limit instead of spinning.
     */
    public static boolean isStackOverflow(Throwable th) {
        int i = 0;
        while (th != null) {
            if (th instanceof StackOverflowError) {
                return true;
            }
            if (i > 20) {
                return false;
            }
            th = th.getCause();
            i++;
        }
        return false;
    }

    @NonNull
    public static String toStackTraceString(@NonNull Throwable th) {
        // Only the stack-overflow path uses the capped printer; every other throwable goes through
        // printStackTrace unchanged. Any exception while printing yields an empty string, and the
        // writer is closed on every path.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            if (isStackOverflow(th)) {
                printThrowable(th, printWriter);
            } else {
                th.printStackTrace(printWriter);
            }
            return stringWriter.toString();
        } catch (Exception unused) {
            return "";
        } finally {
            printWriter.close();
        }
    }

    public static String formatStackTrace(StackTraceElement[] stackTraceElementArr) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            appendStackTraceElement(stackTraceElement, sb);
        }
        return sb.toString();
    }

    /**
     * Appends the frame's class, method, file and line between StringHelper separators and returns
     * the same builder so calls can chain; a null file name appends as the text "null".
     */
    public static StringBuilder appendStackTraceElement(StackTraceElement element, StringBuilder sb) {
        String className = element.getClassName();
        sb.append(StringHelper.getString(""));
        sb.append(className);
        sb.append(StringHelper.getString(""));
        sb.append(element.getMethodName());
        sb.append(StringHelper.getString(""));
        sb.append(element.getFileName());
        sb.append(StringHelper.getString(""));
        sb.append(element.getLineNumber());
        sb.append(StringHelper.getString(""));
        return sb;
    }

    /**
     * Returns null if the snapshot is null or anything throws. The count stored first is the size
     * of the whole snapshot, so it includes the threads skipped below.
     */
    @Nullable
    public static JSONObject getThreadStackTraces(String excludedName) {
        boolean hasFrames;
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject result = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            result.put(StringHelper.getString(""), allStackTraces.size());
            JSONArray threads = new JSONArray();
            for (Map.Entry next : allStackTraces.entrySet()) {
                JSONObject threadJson = new JSONObject();
                Thread thread = (Thread) next.getKey();
                String threadName = thread.getName();
                if (!isIgnoredThread(threadName)) {
                    if (excludedName != null) {
                        // The excluded name removes a thread when it equals, starts or ends the
                        // thread's name; for example, "io" drops both "io-1" and "net-io".
                        if (excludedName.equals(threadName) || threadName.startsWith(excludedName) || threadName.endsWith(excludedName)) {
                            continue;
                        }
                    }
                    threadJson.put(StringHelper.getString(""), thread.getName() + StringHelper.getString("") + thread.getId() + StringHelper.getString(""));
                    StackTraceElement[] frames = (StackTraceElement[]) next.getValue();
                    // A thread without a stack trace is still reported
                    hasFrames = true;
                    if (frames != null) {
                        JSONArray frameLines = new JSONArray();
                        for (StackTraceElement stackTraceElement : frames) {
                            frameLines.put(stackTraceElement.getClassName() + StringHelper.getString("") + stackTraceElement.getMethodName() + StringHelper.getString("") + stackTraceElement.getLineNumber() + StringHelper.getString(""));
                        }
                        threadJson.put(StringHelper.getString(""), frameLines);
                        // A thread with an empty frame array is left out, whereas a null array
                        // keeps the entry without a frames field.
                        hasFrames = frameLines.length() > 0;
                    }
                    if (hasFrames) {
                        threads.put(threadJson);
                    }
                }
            }
            result.put(StringHelper.getString(""), threads);
            return result;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * A throwable already in seen prints one marker line and stops, which ends cycles. Both traces
     * are cut to 256 frames, and trailing frames equal to those of the enclosing trace are counted
     * instead of printed. Example: 10 frames against an enclosing 8 whose last 3 match leave
     * frameIndex at 6, so frames 0 to 6 are printed and framesInCommon is 3.
     */
    public static void appendThrowable(Throwable th, PrintWriterWrapper printWriterWrapper, StackTraceElement[] enclosingTrace, String caption, String prefix, Set<Throwable> seen) {
        if (seen.contains(th)) {
            printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(th).append(StringHelper.getString("")).toString());
            return;
        }
        seen.add(th);
        StackTraceElement[] stackTrace = th.getStackTrace();
        int frameCount = Math.min(stackTrace.length, 256);
        int enclosingCount = Math.min(enclosingTrace.length, 256);
        int lastFrame = frameCount - 1;
        int enclosingIndex = enclosingCount - 1;
        int frameIndex = lastFrame;
        // Skip the trailing frames shared with the enclosing trace
        while (frameIndex >= 0 && enclosingIndex >= 0 && stackTrace[frameIndex].equals(enclosingTrace[enclosingIndex])) {
            frameIndex--;
            enclosingIndex--;
        }
        int framesInCommon = lastFrame - frameIndex;
        printWriterWrapper.println(prefix + caption + th);
        for (int j = 0; j <= frameIndex; j++) {
            printWriterWrapper.println(UiStringHelper.newBuilderWithString(prefix).append(StringHelper.getString("")).append(stackTrace[j]).toString());
        }
        // Reports how many frames beyond the 256 cap were dropped; for example, 300 frames gives
        // 44.
        if (frameCount < stackTrace.length) {
            printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTrace.length - frameCount).append(StringHelper.getString("")).toString());
        }
        if (framesInCommon != 0) {
            printWriterWrapper.println(UiStringHelper.newBuilderWithString(prefix).append(StringHelper.getString("")).append(framesInCommon).append(StringHelper.getString("")).toString());
        }
        // Suppressed throwables get one more tab of indent and this trace as their enclosing
        // trace; the cause keeps the same prefix and is printed after them.
        for (Throwable suppressed : th.getSuppressed()) {
            appendThrowable(suppressed, printWriterWrapper, stackTrace, StringHelper.getString(""), UiStringHelper.concatStrings(prefix, "\t"), seen);
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            appendThrowable(cause, printWriterWrapper, stackTrace, StringHelper.getString(""), prefix, seen);
        }
    }

    /**
     * Does nothing if either argument is null. The top throwable goes into the identity set first,
     * so a cause chain that leads back to it prints the marker instead of recursing. All output is
     * written inside one block synchronized on the wrapped writer.
     */
    public static void printThrowable(Throwable th, PrintWriter printWriter) {
        if (th != null && printWriter != null) {
            PrintWriterWrapper printWriterWrapper = new PrintWriterWrapper(printWriter);
            Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap());
            seen.add(th);
            synchronized (printWriterWrapper.getLock()) {
                printWriterWrapper.println(th);
                StackTraceElement[] stackTrace = th.getStackTrace();
                int i = 0;
                for (StackTraceElement stackTraceElement : stackTrace) {
                    // The check runs before printing, so frames 0 to 256 are printed, 257 in all,
                    // followed by the remainder; 300 frames print 257 lines and then a count of
                    // 43.
                    if (i > 256) {
                        printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTrace.length - i).append(StringHelper.getString("")).toString());
                        break;
                    }
                    printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTraceElement).toString());
                    i++;
                }
                for (Throwable suppressed : th.getSuppressed()) {
                    appendThrowable(suppressed, printWriterWrapper, stackTrace, StringHelper.getString(""), "\t", seen);
                }
                Throwable cause = th.getCause();
                if (cause != null) {
                    appendThrowable(cause, printWriterWrapper, stackTrace, StringHelper.getString(""), "", seen);
                }
            }
        }
    }

    /**
     * A name matches if it is in the set or starts with any entry; a null or empty name can only
     * match by exact lookup.
     */
    public static boolean isIgnoredThread(String threadName) {
        Set<String> ignoredNames = IgnoredThreadNames.getIgnoredNames();
        if (ignoredNames.contains(threadName)) {
            return true;
        }
        for (String next : ignoredNames) {
            if (!TextUtils.isEmpty(threadName) && threadName.startsWith(next)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isStackOverflow, this inspects the throwable and at most 21 causes, but it also returns
     * false for null up front and stops if getCause itself throws.
     */
    public static boolean isOutOfMemory(Throwable th) {
        if (th == null) {
            return false;
        }
        int i = 0;
        while (th != null) {
            if (th instanceof OutOfMemoryError) {
                return true;
            }
            if (i > 20) {
                return false;
            }
            i++;
            try {
                th = th.getCause();
            } catch (Throwable unused) {
                break;
            }
        }
        return false;
    }

    public static class PrintWriterWrapper {
        /**
         * The wrapped writer also serves as the lock object returned by getLock.
         */
        public final PrintWriter writer;

        public PrintWriterWrapper(PrintWriter printWriter) {
            this.writer = printWriter;
        }

        public Object getLock() {
            return this.writer;
        }

        public void println(Object obj) {
            this.writer.println(obj);
        }
    }
}
