/*
 * Starts the file logging service and forwards log calls to it. initWithContext requires a
 * non-null enabled config, no logger already in LogAdapter, and the main process. It then hands a
 * JSON configuration to the logger through LogProxy, sets it up, and only then raises the
 * initialized flag. Every log method checks that flag first, so messages sent before start-up are
 * dropped. initWithConfig starts the service if needed; once started, it closes the logger for a
 * null or disabled config, or otherwise updates the level and schedules a flush. flushLogs hands
 * the flush to the task executor.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtil;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 日志服务管理类
 */
public class LogManager {
    /**
     * Set true only at the end of a successful initWithContext and never reset in this class. It
     * is volatile so log calls on other threads see the change.
     */
    public static volatile boolean initialized = false;

    // 各日志等级输出方法
    public static void debugLog(String tag, String message) {
        if (!initialized) return;
        LogProxy.debugLog(tag, message);
    }

    public static void verboseLog(String tag, String message) {
        if (!initialized) return;
        LogProxy.verboseLog(tag, message);
    }

    public static void errorLog(String tag, String message) {
        if (!initialized) return;
        LogProxy.logError(tag, message);
    }


    public static void errorLogWithThrowable(String tag, String message, Throwable throwable) {
        if (!initialized) return;
        LogProxy.logErrorWithThrowable(tag, message, throwable);
    }

    public static void exceptionLog(String tag, Throwable throwable) {
        if (!initialized) return;
        LogProxy.logException(tag, throwable);
    }

    public static void infoLog(String tag, String message) {
        if (!initialized) return;
        LogProxy.logInfo(tag, message);
    }

    public static void infoLogWithThrowable(String tag, String message, Throwable throwable) {
        if (!initialized) return;
        LogProxy.logInfoWithThrowable(tag, message, throwable);
    }

    /**
     * 异步刷新日志
     */
    public static void flushLogs() {
        flushLogsAsync();
    }


    /**
     * 初始化日志服务
     */
    public static void initWithContext(Context context, LogConfig config) {
        if (config == null) return;
        // Returns early when LogAdapter already holds a logger.
        if (LogAdapter.logger != null) return;

        // 仅在主进程中启用日志记录
        if (!ProcessUtil.isMainProcess(SdkContext.getContext())) return;

        // 未启用日志功能则不启用日志服务
        if (!config.isEnabled()) return;

        String pluginPath = PluginDirs.getPluginDir(context).getPath();
        String logPath = PluginDirs.getPluginDataDir(context).toString();
        try {
            JSONObject configJson = new JSONObject();
            configJson.putOpt(StringHelper.getString(""), pluginPath + StringHelper.getString(""));
            configJson.putOpt(StringHelper.getString(""), logPath + StringHelper.getString(""));
            configJson.putOpt(StringHelper.getString(""), true);
            configJson.putOpt(StringHelper.getString(""), true);
            configJson.putOpt(StringHelper.getString(""), config.getUploadIntervalSeconds());
            configJson.putOpt(StringHelper.getString(""), config.getMaxFileCount());
            // Example: a config size of 5 becomes 5 * 1048576 = 5242880 bytes.
            int maxSize = config.getMaxFileSize() * 1024 * 1024; // MB换算为字节
            configJson.putOpt(StringHelper.getString(""), maxSize);
            // Fixed value of 2 * 1024 * 1024 = 2097152 bytes, independent of the config.
            configJson.putOpt(StringHelper.getString(""), 2 * 1024 * 1024);
            configJson.putOpt(StringHelper.getString(""), true);
            // logJson returns false only when no ALogger can be obtained. In that case initialized
            // stays false, so a later call can try again.
            if (!LogProxy.logJson(context, configJson)) {
                LogUtils.logWarning(StringHelper.getString(""), StringHelper.getString(""));
                return;
            }
            LogUtils.logThrowable(new LogBridge());

            LogProxy.logWithContext(context, StringHelper.getString(""),
                    SdkSettings.getInstance().getStringValue());
            LogProxy.logMessage(StringHelper.getString(""));
            // Raised after setup and tagging, so log calls through this class only reach a logger
            // that already has its configuration.
            initialized = true;
            LogProxy.release();
        } catch (JSONException ex) {
            // A JSON error leaves initialized false.
            LogUtils.logWarning(StringHelper.getString(""), StringHelper.getString("") + ex.getMessage());
        }
    }


    /**
     * Called for each config update. Before the service has started, this is only a start attempt
     * with the new config.
     */
    public static void initWithConfig(LogConfig config) {
        if (!initialized) {
            initWithContext(SdkContext.getContext(), config);
            return;
        }
        if (config == null || !config.isEnabled()) {
            LogProxy.clearLog();
            return;
        }
        // The upload interval value is what gets passed as the level here.
        LogProxy.setLogLevel(config.getUploadIntervalSeconds());
        // 配置更新后延迟5秒刷新日志
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogManager.flushLogs();
            }
        }, 5000L);

    }

    /**
     * 在线程池中刷新日志
     */
    public static void flushLogsAsync() {
        // Runs the flush off the calling thread. The delayed runnable in initWithConfig reaches
        // this method through flushLogs.
        TaskExecutor.submit(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                LogProxy.flush();
            }
        });
    }

}
