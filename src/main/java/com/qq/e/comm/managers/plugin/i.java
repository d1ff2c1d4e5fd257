/*
 * Finds and caches the current process name, then uses it to make names unique per process.
 * a(Context) fills the volatile cache, and a(String) only reads it, so a(String) leaves names
 * unchanged until a(Context) has succeeded once.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public final class i {
    public static volatile String a;

    public static synchronized String a(Context context) {
        synchronized (i.class) {
            if (!TextUtils.isEmpty(a)) {
                return a;
            }
            // On Android P and later the platform call gives the name directly. Older versions
            // scan the running processes for this pid, and a failed scan returns null without
            // caching, so a later call tries again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                a = Application.getProcessName();
                return a;
            }
            int myPid = Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringHelper.getString(""))).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                while (iterator.hasNext()) {
                    try {
                        ActivityManager.RunningAppProcessInfo info = iterator.next();
                        if (info.pid == myPid) {
                            a = info.processName;
                            return a;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            return null;
        }
    }

    public static synchronized String a(String name) {
        synchronized (i.class) {
            if (TextUtils.isEmpty(name)) {
                return name;
            }
            String processName = a;
            if (!TextUtils.isEmpty(processName)) {
                // The separator is left out when the process name ends with the suffix from
                // StringHelper; either way the digest of the process name, in hex, is appended to
                // name.
                boolean endsWith = processName.endsWith(StringHelper.getString(""));
                StringBuilder sb = new StringBuilder();
                sb.append(name);
                sb.append(endsWith ? "" : StringHelper.getString(""));
                sb.append(d.a(processName));
                return sb.toString();
            }
            return name;
        }
    }
}
