/*
 * Holds process-wide SDK state in static fields: init records the start time, the application
 * context and a ParamsProvider built from the given AppLogParams, and the getters hand these back
 * to other classes. The Dispatcher and LogConfig exist from class load, while the SettingsStore is
 * created lazily from the stored context, so init must run before getConfig or getReporter return
 * anything useful.
 */
package com.bytedance.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.monitor.LogConfig;
import com.bytedance.monitor.ParamsProvider;
import com.bytedance.monitor.SettingsStore;

import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;

public final class CoreSdk {
    public static Context appContext;
    public static volatile ConcurrentHashMap<Integer, String> cachedTags;
    public static long initTime;
    public static volatile String channel;
    public static volatile int versionCode;
    @SuppressLint({"StaticFieldLeak"})
    public static ParamsProvider config;
    public static String sdkName = StringHelper.getString("");
    public static boolean debugEnabled = false;
    public static LogConfig statsCollector = new LogConfig();
    public static Dispatcher dispatcher = new Dispatcher();
    public static SettingsStore reporter = null;

    public static long getInitTime() {
        return initTime;
    }

    public static SettingsStore getReporter() {
        // The SettingsStore is built from appContext on first use, so calling this before init
        // passes a null context.
        if (reporter == null) {
            synchronized (CoreSdk.class) {
                reporter = new SettingsStore(appContext);
            }
        }
        return reporter;
    }

    public static Context getContext() {
        return appContext;
    }

    public static ParamsProvider getConfig() {
        return config;
    }

    public static void init(Context context, AppLogParams appLogParams) {
        // The start time is stamped before the context is stored, so getInitTime reports when
        // initialization began; each call replaces the stored context and config.
        initTime = System.currentTimeMillis();
        appContext = context;
        config = new ParamsProvider(context, appLogParams);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getSdkName() {
        return sdkName;
    }

    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static ConcurrentHashMap<Integer, String> getTagMap() {
        return cachedTags;
    }

    public static LogConfig getStatsCollector() {
        return statsCollector;
    }
}
