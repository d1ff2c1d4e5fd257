/*
 * Starts the SDK once per process: the public init overloads funnel into initFull, which turns the
 * context into the application context, seeds CoreSdk, optionally registers a CrashReporter with
 * the CrashHandler, and records the requested features in static flags. Activity tracking, crash
 * setup and optional ANR checking are then posted to the Tracker handler. The other methods
 * forward work to shared objects: device info upload runs on the same handler, while callbacks and
 * extra params go to the CoreSdk dispatcher.
 */
package com.bytedance.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.anr.monitor.AnrMonitor;
import com.bytedance.crash.handler.CrashHandler;
import com.bytedance.crash.handler.CrashReporter;
import com.bytedance.monitor.Tracker;
import com.bytedance.monitor.crash.config.assembly.ReportHelper;
import com.bytedance.report.CrashInit;
import com.bytedance.report.db.ActivityTracker;
import com.bytedance.app.system.MemoryStats;
import com.bytedance.crash.device.DeviceInfo;
import com.bytedance.device.ReportData;

import java.util.Map;

import app.download.core.StringHelper;

public final class SdkInitializer {
    public static boolean crashEnabled;
    public static boolean initialized;
    public static boolean logEnabled;
    public static boolean reportEnabled;

    public static synchronized void init(@NonNull Context context, @NonNull AppLogParams appLogParams, boolean enableCrashReporter, boolean enableAnr) {
        // Crash capture is passed as false here, and the other flags keep their meaning.
        init(context, appLogParams, enableCrashReporter, false, enableAnr);
    }

    public static synchronized void init(@NonNull Context context, @NonNull AppLogParams appLogParams, boolean enableCrashReporter, boolean enableCrash, boolean enableAnr) {
        // The single enableCrashReporter flag feeds both the reporter and the report switch, so
        // reportEnabled follows it.
        initFull(context, appLogParams, enableCrashReporter, enableCrashReporter, enableCrash, enableAnr);
    }

    public static synchronized void initFull(@NonNull Context context, @NonNull AppLogParams appLogParams, boolean enableCrashReporter, boolean enableReport, boolean enableCrash, final boolean enableAnr) {
        // Only the first successful call takes effect.
        if (!initialized) {
            if (context != null) {
                if (appLogParams != null) {
                    // Keeps an Activity or other short-lived context out of the static fields
                    // CoreSdk stores.
                    if (!(context instanceof Application)) {
                        context = context.getApplicationContext();
                    }
                    // Returning here leaves initialized false, so a later call may try again.
                    if (MemoryStats.isStubbed(context)) {
                        return;
                    }
                    CoreSdk.init(context, appLogParams);
                    ReportHelper.init(context);
                    // reportEnabled becomes true if either flag is set, but a CrashReporter is
                    // added only when enableCrashReporter is.
                    if (enableReport || enableCrashReporter) {
                        CrashHandler crashHandler = CrashHandler.getInstance();
                        if (enableCrashReporter) {
                            crashHandler.addReporter(new CrashReporter(context));
                        }
                        reportEnabled = true;
                    }
                    crashEnabled = enableCrash;
                    initialized = true;
                    logEnabled = enableAnr;
                    final Context appContext = context;
                    // This setup runs later on the Tracker handler, after initialized is already
                    // true; the context is copied to a final local so the anonymous Runnable can
                    // capture it.
                    Tracker.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            ActivityTracker.getInstance().init(appContext);
                            CrashInit.init(appContext);
                            if (enableAnr) {
                                new AnrMonitor(appContext).startChecker();
                            }
                        }
                    });
                } else {
                    throw new IllegalArgumentException(StringHelper.getString(""));
                }
            } else {
                throw new IllegalArgumentException(StringHelper.getString(""));
            }
        }
    }

    public static void uploadDeviceInfo(final ReportData reportData) {
        Tracker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DeviceInfo.uploadReport(reportData);
            }
        });
    }

    public static void registerCallback(Callback2 callback2) {
        CoreSdk.getDispatcher().addCallback(callback2);
    }

    @Deprecated
    public static void recordEvent(String str) {
        // Errors are forwarded only while the stats collector reports itself enabled.
        if (!CoreSdk.getStatsCollector().isEnabled()) {
            return;
        }
        CrashHandler.reportError(str);
    }

    public static void putExtraParams(Map<? extends String, ? extends String> map) {
        // Null or empty maps are dropped before reaching the dispatcher.
        if (map != null && !map.isEmpty()) {
            CoreSdk.getDispatcher().putParams(map);
        }
    }
}
