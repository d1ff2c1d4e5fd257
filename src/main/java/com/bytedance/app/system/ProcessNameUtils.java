/*
 * Finds the current process name and caches the first non-empty answer in a static field.
 * getProcessName tries the platform API first, then a reflective call, then reading a file tied to
 * the process id. Each of the three sources returns null on failure, so the next source can be
 * tried.
 */
package com.bytedance.app.system;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import app.download.core.StringHelper;

public class ProcessNameUtils {
    /**
     * Shared cache written by getProcessName; every attempt overwrites it, so it ends up holding
     * the last result, which may be null or empty.
     */
    public static String processName;

    public static String readProcCmdline() {
        BufferedReader bufferedReader = null;
        String sb2;
        try {
            // The path is built from StringHelper strings around the current pid and read with a
            // charset named the same way; any failure while opening or reading closes the reader
            // and returns null.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuilder(StringHelper.getString("")).append(android.os.Process.myPid()).append(StringHelper.getString("")).toString()), StringHelper.getString("")));
            StringBuilder sb = new StringBuilder();
            // Read up to the first NUL character or the end of the stream
            while (true) {
                int read = bufferedReader.read();
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            sb2 = sb.toString();
        } catch (Throwable unused) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (IOException unused3) {
        }
        return sb2;
    }

    /**
     * Application.getProcessName exists only from API 28 (VERSION_CODES.P), so older devices get
     * null here and fall through to the other sources.
     */
    public static String getApplicationProcessName() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            return Application.getProcessName();
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return null;
        }
    }

    /**
     * An empty answer is never treated as cached, so a process whose name cannot be found repeats
     * all three lookups on every call. The Context argument is not used.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String applicationProcessName = getApplicationProcessName();
        processName = applicationProcessName;
        if (!TextUtils.isEmpty(applicationProcessName)) {
            return processName;
        }
        String processNameReflect = getProcessNameReflect();
        processName = processNameReflect;
        if (!TextUtils.isEmpty(processNameReflect)) {
            return processName;
        }
        String readProcCmdline = readProcCmdline();
        processName = readProcCmdline;
        return readProcCmdline;
    }

    public static String getProcessNameReflect() {
        String str = null;
        try {
            // Loads the class without running its static initializer (the false argument) and
            // invokes a no-argument method with a null target, which only succeeds for a static
            // method. A result that is not a String leaves the return value null.
            Method declaredMethod = Class.forName(StringHelper.getString(""), false, Application.class.getClassLoader()).getDeclaredMethod(StringHelper.getString(""));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke((Object) null);
            if (invoke instanceof String) {
                str = (String) invoke;
            }
        } catch (Throwable th) {
            Logger.printStackTrace(th);
        }
        return str;
    }
}
