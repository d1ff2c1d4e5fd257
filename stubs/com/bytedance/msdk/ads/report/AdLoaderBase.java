// Stand-in for the mediation SDK's loader of another ad network's SDK, as its base TaskHandle.
package com.bytedance.msdk.ads.report;

import com.bytedance.msdk.config2.TaskHandle;

public class AdLoaderBase extends TaskHandle {

    // The placement id of an ad network slot id: the slot id itself, as no mapping is configured here.
    public static String resolveValue(String slotId) {
        return slotId;
    }
}
