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

    public static StringBuilder appendStackTraceElement(StackTraceElement th, StringBuilder sb) {
        String className = th.getClassName();
        sb.append(StringHelper.getString(""));
        sb.append(className);
        sb.append(StringHelper.getString(""));
        sb.append(th.getMethodName());
        sb.append(StringHelper.getString(""));
        sb.append(th.getFileName());
        sb.append(StringHelper.getString(""));
        sb.append(th.getLineNumber());
        sb.append(StringHelper.getString(""));
        return sb;
    }

    @Nullable
    public static JSONObject getThreadStackTraces(String str) {
        boolean z;
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject jSONObject = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            jSONObject.put(StringHelper.getString(""), allStackTraces.size());
            JSONArray jSONArray = new JSONArray();
            for (Map.Entry next : allStackTraces.entrySet()) {
                JSONObject jSONObject2 = new JSONObject();
                Thread thread = (Thread) next.getKey();
                String name2 = thread.getName();
                if (!isIgnoredThread(name2)) {
                    if (str != null) {
                        if (str.equals(name2) || name2.startsWith(str) || name2.endsWith(str)) {
                            continue;
                        }
                    }
                    jSONObject2.put(StringHelper.getString(""), thread.getName() + StringHelper.getString("") + thread.getId() + StringHelper.getString(""));
                    StackTraceElement[] stackTraceElementArr2 = (StackTraceElement[]) next.getValue();
                    // A thread without a stack trace is still reported
                    z = true;
                    if (stackTraceElementArr2 != null) {
                        JSONArray jSONArray2 = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTraceElementArr2) {
                            jSONArray2.put(stackTraceElement.getClassName() + StringHelper.getString("") + stackTraceElement.getMethodName() + StringHelper.getString("") + stackTraceElement.getLineNumber() + StringHelper.getString(""));
                        }
                        jSONObject2.put(StringHelper.getString(""), jSONArray2);
                        z = jSONArray2.length() > 0;
                    }
                    if (z) {
                        jSONArray.put(jSONObject2);
                    }
                }
            }
            jSONObject.put(StringHelper.getString(""), jSONArray);
            return jSONObject;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static void appendThrowable(Throwable th, PrintWriterWrapper printWriterWrapper, StackTraceElement[] stackTraceElementArr, String str, String str2, Set<Throwable> set) {
        if (set.contains(th)) {
            printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(th).append(StringHelper.getString("")).toString());
            return;
        }
        set.add(th);
        StackTraceElement[] stackTrace = th.getStackTrace();
        int min = Math.min(stackTrace.length, 256);
        int min2 = Math.min(stackTraceElementArr.length, 256);
        int i = min - 1;
        int i2 = min2 - 1;
        int i3 = i;
        // Skip the trailing frames shared with the enclosing trace
        while (i3 >= 0 && i2 >= 0 && stackTrace[i3].equals(stackTraceElementArr[i2])) {
            i3--;
            i2--;
        }
        int i4 = i - i3;
        printWriterWrapper.println(str2 + str + th);
        for (int i5 = 0; i5 <= i3; i5++) {
            printWriterWrapper.println(UiStringHelper.newBuilderWithString(str2).append(StringHelper.getString("")).append(stackTrace[i5]).toString());
        }
        if (min < stackTrace.length) {
            printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTrace.length - min).append(StringHelper.getString("")).toString());
        }
        if (i4 != 0) {
            printWriterWrapper.println(UiStringHelper.newBuilderWithString(str2).append(StringHelper.getString("")).append(i4).append(StringHelper.getString("")).toString());
        }
        for (Throwable suppressed : th.getSuppressed()) {
            appendThrowable(suppressed, printWriterWrapper, stackTrace, StringHelper.getString(""), UiStringHelper.concatStrings(str2, "\t"), set);
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            appendThrowable(cause, printWriterWrapper, stackTrace, StringHelper.getString(""), str2, set);
        }
    }

    public static void printThrowable(Throwable th, PrintWriter printWriter) {
        if (th != null && printWriter != null) {
            PrintWriterWrapper printWriterWrapper = new PrintWriterWrapper(printWriter);
            Set<Throwable> newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
            newSetFromMap.add(th);
            synchronized (printWriterWrapper.getLock()) {
                printWriterWrapper.println(th);
                StackTraceElement[] stackTrace = th.getStackTrace();
                int i = 0;
                for (StackTraceElement stackTraceElement : stackTrace) {
                    if (i > 256) {
                        printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTrace.length - i).append(StringHelper.getString("")).toString());
                        break;
                    }
                    printWriterWrapper.println(new StringBuilder(StringHelper.getString("")).append(stackTraceElement).toString());
                    i++;
                }
                for (Throwable suppressed : th.getSuppressed()) {
                    appendThrowable(suppressed, printWriterWrapper, stackTrace, StringHelper.getString(""), "\t", newSetFromMap);
                }
                Throwable cause = th.getCause();
                if (cause != null) {
                    appendThrowable(cause, printWriterWrapper, stackTrace, StringHelper.getString(""), "", newSetFromMap);
                }
            }
        }
    }

    public static boolean isIgnoredThread(String str) {
        Set<String> ignoredNames = IgnoredThreadNames.getIgnoredNames();
        if (ignoredNames.contains(str)) {
            return true;
        }
        for (String next : ignoredNames) {
            if (!TextUtils.isEmpty(str) && str.startsWith(next)) {
                return true;
            }
        }
        return false;
    }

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
