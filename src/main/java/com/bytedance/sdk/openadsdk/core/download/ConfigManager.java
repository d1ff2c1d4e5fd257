/*
 * Registers one instance per process as a foreground listener on the lifecycle tracker. Each time
 * the app returns to the foreground, it recomputes the preferred download directory on the
 * main-thread executor and stores it in SdkSettings2. Registration happens once, when the holder
 * first creates the instance, so if the tracker is null at that moment this instance never
 * receives foreground calls.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import app.download.core.StringHelper;

public class ConfigManager implements ActivityLifecycleTracker.ForegroundListener {
    public static class Holder {
        /**
         * Created when Holder is first initialized; the JVM runs that initialization once, with no
         * explicit locking.
         */
        public static ConfigManager INSTANCE = new ConfigManager();

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    private ConfigManager() {
        ActivityLifecycleTracker tracker = SdkSettings2.getInstance().getLifecycleTracker();
        if (tracker != null) {
            tracker.addForegroundListener(this);
        }
    }

    public static ConfigManager getInstance() {
        return Holder.getInstance();
    }

    @Override
    public void onForeground() {
        MainThreadExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                String savePath = DownloadUtils.getPreferredDownloadDir();
                SdkSettings2.getInstance().setDownloadDir(savePath);
            }
        });
    }

    /**
     * Nothing happens on background; the directory is refreshed only when the app comes back to
     * the foreground.
     */
    @Override
    public void onBackground() {
    }
}
