/*
 * Configures the shared ThreadPoolSettings singleton in two passes. initNetwork applies fixed
 * startup values and installs a queue name formatter. loadRemoteConfig then overrides those values
 * from the thread pool JSON held by SdkContext. The initialized flag limits initNetwork's body to
 * one run per process. loadRemoteConfig can run any number of times, and each call applies every
 * setting it reads again. The enabled field mirrors one remote boolean so that other code can read
 * it.
 */
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.threadpool.ThreadPoolSettings;
import com.bytedance.sdk.component.threadpool.monitor.QueueListener;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class NetworkInitializer {

    /**
     * Set before any configuration step, so a later call returns at once even if a step below
     * throws.
     */
    public static boolean initialized = false;
    /**
     * Volatile, so a value written by loadRemoteConfig is seen by readers on other threads without
     * locking.
     */
    public static volatile boolean enabled = true;

    public static void initNetwork() {
        if (initialized) {
            return;
        }
        initialized = true;
        ThreadPoolSettings.INSTANCE.setFlags(11);
        ThreadPoolSettings.INSTANCE.setMaxPoolSize(SdkConfig.getMaxPoolSize());
        ThreadPoolSettings.INSTANCE.setEnabled(true);
        ThreadPoolSettings.INSTANCE.setReuseThreads(true);
        ThreadPoolSettings.INSTANCE.setStrictMode(true);

        ThreadPoolSettings.INSTANCE.setListener(new QueueListener() {
            @Override
            public String formatName(String queueName) {
                // A null queue name maps to a fixed name. A name that already starts with the
                // prefix is returned unchanged, so the prefix is never doubled. Every other name
                // gets the prefix put in front.
                if (queueName == null) {
                    return StringHelper.getString("");
                }
                if (queueName.startsWith(StringHelper.getString(""))) {
                    return queueName;
                }
                return StringHelper.getString("").concat(queueName);
            }
        });
    }

    public static void loadRemoteConfig() {
        final JSONObject cfg = SdkContext.getInstance().getThreadPoolConfig();
        if (cfg == null) {
            return;
        }
        // A size that is not positive is ignored and the earlier value stays. A missing max pool
        // key yields 50, which is applied. The core and keep-alive keys default to 0 and are
        // therefore skipped when absent.
        int maxPoolSize = cfg.optInt(StringHelper.getString(""), 50);
        if (maxPoolSize > 0) {
            ThreadPoolSettings.INSTANCE.setMaxPoolSize(maxPoolSize);
        }
        int corePoolSize = cfg.optInt(StringHelper.getString(""), 0);
        if (corePoolSize > 0) {
            ThreadPoolSettings.INSTANCE.setCorePoolSize2(corePoolSize);
        }
        int keepAlive = cfg.optInt(StringHelper.getString(""), 0);
        if (keepAlive > 0) {
            ThreadPoolSettings.INSTANCE.setKeepAliveMs(keepAlive);
        }

        // From here on, each value is applied without any check. A key missing from the config
        // resets that setting to the default given in the call rather than keeping the earlier
        // value; for example, a missing queue timeout becomes 2000.
        ThreadPoolSettings.INSTANCE.setUseIoPool(cfg.optBoolean(StringHelper.getString(""), false));
        ThreadPoolSettings.INSTANCE.setEnabled(cfg.optBoolean(StringHelper.getString(""), true));
        ThreadPoolSettings.INSTANCE.setStrictMode(cfg.optBoolean(StringHelper.getString(""), true));
        ThreadPoolSettings.INSTANCE.setScheduleEnabled(cfg.optBoolean(StringHelper.getString(""), true));
        enabled = cfg.optBoolean(StringHelper.getString(""), true);
        TaskExecutor.setEnabled(cfg.optBoolean(StringHelper.getString(""), true));
        ThreadPoolSettings.INSTANCE.setLoggingEnabled(cfg.optBoolean(StringHelper.getString(""), false));
        ThreadPoolSettings.INSTANCE.setMinPollMs(cfg.optInt(StringHelper.getString(""),50));
        ThreadPoolSettings.INSTANCE.setQueueTimeoutMs(cfg.optInt(StringHelper.getString(""), 2000));
        ThreadPoolSettings.INSTANCE.setIdleTimeoutMs(cfg.optInt(StringHelper.getString(""), 6000));
    }
}
