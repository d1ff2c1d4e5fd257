// Stand-in for the ad SDK's runner of an ad's deferred step (obfuscated name tt): runs the step at once.
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class tt {
    public static void d(Runnable task, AdModel adModel) {
        if (task != null) {
            task.run();
        }
    }
}
