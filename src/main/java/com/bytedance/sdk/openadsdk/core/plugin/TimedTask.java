/*
 * Runs either a fallback runnable or a stored callback depending on plugin readiness, and waits up
 * to a timeout when plugin files exist but the plugin is not ready yet. start chooses the path
 * from AdGuard and SdkSettings2 state. The timeout must be set before start, because start reads
 * it when posting the delay. Each outcome is logged with the label and the elapsed seconds.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;

import app.download.core.StringHelper;

public class TimedTask {
    public Runnable callback;
    public String label;
    public long startTime;
    /**
     * Defaults to 10 seconds and is reset to that for non-positive inputs.
     */
    public int timeoutMs = 10000;

    public TimedTask(String label) {
        this.label = label;
    }

    public TimedTask setTimeoutSeconds(int seconds) {
        if (seconds <= 0) {
            this.timeoutMs = 10000;
        } else {
            // For example, 3 seconds becomes 3000 ms.
            this.timeoutMs = seconds * 1000;
        }
        return this;
    }

    public TimedTask setCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public void start(final Runnable runnable) {
        // Recorded first so that every log entry measures time from this call.
        this.startTime = System.currentTimeMillis();
        if (!AdGuard.isSwitchOn()) {
            logStatus(1);
            invokeRunnable(runnable);
        } else if (SdkSettings2.getInstance().isReady()) {
            logStatus(2);
            runCallback();
        } else if (!AdGuard.hasPluginFiles()) {
            logStatus(1);
            invokeRunnable(runnable);
        } else {
            // On this path both runnables run on the main thread; in the other branches they run
            // on the caller's thread.
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Readiness is checked only once, after the full wait, with no polling in
                    // between.
                    if (SdkSettings2.getInstance().isReady()) {
                        logStatus(2);
                        runCallback();
                        return;
                    }
                    logStatus(1);
                    invokeRunnable(runnable);
                }
            }, this.timeoutMs);
        }
    }

    private void invokeRunnable(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private void runCallback() {
        if (this.callback != null) {
            this.callback.run();
        }
    }

    /**
     * State 1 marks the fallback and logs at info level; any other value marks the callback path
     * and logs at warn level.
     */
    private void logStatus(int state) {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(this.label);
        sb.append(StringHelper.getString(state == 1 ? "" : ""));
        sb.append(StringHelper.getString(""));
        // Elapsed time in whole seconds, so 10500 ms logs as 10.
        sb.append((System.currentTimeMillis() - this.startTime) / 1000);
        if (state == 1) {
            LogUtils.i(StringHelper.getString(""), sb.toString());
        } else {
            LogUtils.w(StringHelper.getString(""), sb.toString());
        }
    }
}
