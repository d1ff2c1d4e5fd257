/*
 * Forwards messages and throwables to the SDK Logger under tags taken from StringHelper, but only
 * while the stats collector reports that logging is enabled.
 */
package com.bytedance.app.system;

import com.bytedance.core.CoreSdk;
import com.bytedance.sdk.component.utils.Logger;

import app.download.core.StringHelper;

public final class LogUtils {

    /**
     * The enabled flag is read on every call, so switching it at runtime takes effect on the next
     * message; nothing is buffered while it is off.
     */
    public static void logMessage(String str) {
        if (CoreSdk.getStatsCollector().isLogEnabled()) {
            Logger.log(StringHelper.getString(""), str);
        }
    }

    public static void logThrowable(Throwable th) {
        if (CoreSdk.getStatsCollector().isLogEnabled()) {
            Logger.logThrowable(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }

    public static void logErrorThrowable(Throwable th) {
        if (CoreSdk.getStatsCollector().isLogEnabled()) {
            Logger.logError(StringHelper.getString(""), StringHelper.getString(""), th);
        }
    }
}
