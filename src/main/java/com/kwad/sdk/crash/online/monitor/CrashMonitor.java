/*
 * Starts block monitoring once, on a background task, from a JSON configuration string.
 * startMonitorAsync schedules the work, parseConfig turns the string into a CrashMonitorInfo2, and
 * BlockMonitor.start receives its settings. Empty or unparseable input falls back to a default
 * whose check interval is five seconds.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo2;
import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.TaskScheduler;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class CrashMonitor {
    /**
     * Checked and set inside the scheduled task and marked volatile so every worker thread sees
     * the latest value; it is set only after BlockMonitor.start returns.
     */
    public static volatile boolean hasInit = false;

    public static CrashMonitorInfo2 createDefaultConfig() {
        CrashMonitorInfo2 crashMonitorInfo2 = new CrashMonitorInfo2();
        crashMonitorInfo2.monitorSettings = new MonitorSettings();
        crashMonitorInfo2.monitorSettings.checkIntervalSeconds = 5;
        return crashMonitorInfo2;
    }

    public static void startMonitorAsync(final String config) {
        TaskScheduler.execute(new ScheduledTask() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }
                UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), config, StringHelper.getString(""));
                CrashMonitorInfo2 crashMonitorInfo2 = parseConfig(config);
                Logger2.d(StringHelper.getString(""), crashMonitorInfo2.toJson().toString());
                BlockMonitor.start(crashMonitorInfo2.monitorSettings);
                hasInit = true;
            }
        });
    }

    /**
     * Any exception from JSONObject or parseJson is logged and the default config is returned, so
     * callers always receive a non-null config.
     */
    public static CrashMonitorInfo2 parseConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return createDefaultConfig();
        }

        try {
            JSONObject jsonObject = new JSONObject(config);
            CrashMonitorInfo2 crashMonitorInfo2 = new CrashMonitorInfo2();
            crashMonitorInfo2.parseJson(jsonObject);
            return crashMonitorInfo2;
        } catch (Exception e) {
            Logger2.w(StringHelper.getString(""), e);
        }
        return createDefaultConfig();
    }
}
