// Stand-in for the ad SDK's crash notifier: no crash listener is registered with it here, so it logs the crash.
package com.bytedance.sdk.openadsdk.core.appenv;

import android.util.Log;

public class CrashNotifier {
    private static final CrashNotifier INSTANCE = new CrashNotifier();

    public static CrashNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyCrash(Thread thread, Throwable throwable) {
        Log.e("CrashNotifier", "crash in " + (thread == null ? "unknown thread" : thread.getName()), throwable);
    }
}
