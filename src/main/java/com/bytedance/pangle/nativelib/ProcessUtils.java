/*
 * Finds the name of the current process and uses it to classify the process. getProcessName caches
 * the first non-empty name in a static field. It tries, in order, the platform API on Android P
 * and later, a static method found by reflection, and a per-pid file read by readProcessName.
 * getProcessSuffix and isMainProcess test that name against looked-up marker strings, and
 * isMainProcess also compares it with the package name.
 */
package com.bytedance.pangle.nativelib;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.Logger2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.core.StringHelper;

public class ProcessUtils {

    /**
     * Cached result of getProcessName; once it is non-empty, later calls return it without
     * querying again.
     */
    public static String processName;

    public static List<String> processNames = new CopyOnWriteArrayList<>();


    public static String readProcessName() {
        BufferedReader reader = null;
        try {
            // The file path is two looked-up strings placed around this process's pid, and the
            // text is decoded with a charset named by a third looked-up string.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringHelper.getString("") + android.os.Process.myPid() + StringHelper.getString("")), StringHelper.getString("")));
            StringBuilder stringBuilder = new StringBuilder();
            int b;
            // Reading stops at end of stream (-1) or at the first zero character, so only the text
            // before any NUL separator is kept.
            while ((b = reader.read()) > 0) {
                stringBuilder.append((char) b);
            }
            if (ZeusLogger.isDebug())
                ZeusLogger.d(StringHelper.getString(""), StringHelper.getString("") + stringBuilder.toString());
            return stringBuilder.toString();
        } catch (Throwable e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        // Reached only when opening or reading throws; the error is swallowed.
        return null;
    }

    public static String getProcessName(Context ctx) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName1 = Application.getProcessName();
                if (!TextUtils.isEmpty(processName1)) {
                    processName = processName1;
                }
                // Returns here even when the API gave an empty name, so on P and later the
                // reflection fallback runs only if this call throws.
                return processName;
            } catch (Throwable ignore) {
            }
        }
        try {
            Class clazz = Class.forName(StringHelper.getString(""));
            String result = (String) MethodUtils.invokeStaticMethod(clazz, StringHelper.getString(""));
            if (!TextUtils.isEmpty(result)) {
                processName = result;
            }
            return processName;
        } catch (Exception e) {
            Logger2.logException(e);
            // Only a failed reflective call reaches the file read, and its result is cached as is,
            // even when null.
            processName = readProcessName();
            return processName;
        }
    }

    public static String getProcessSuffix(String processName) {
        // For a name that contains the marker, returns the second piece of the split, the text
        // after the first marker; otherwise returns a looked-up default string.
        return !TextUtils.isEmpty(processName) && processName.contains(StringHelper.getString("")) ? processName.split(StringHelper.getString(""))[1] : StringHelper.getString("");
    }

    public static boolean isMainProcess(Context ctx) {
        String pName = getProcessName(ctx);
        // A name that contains the marker counts as a secondary process; otherwise only an exact
        // match with the package name is main, and a null name is never main.
        if (pName != null && pName.contains(StringHelper.getString(""))) {
            return false;
        }
        return pName != null && pName.equals(ctx.getPackageName());
    }

}
