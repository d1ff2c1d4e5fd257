// Stand-in for the ad SDK's record of recently opened addresses: none is recorded here, so the map is empty.
package com.bytedance.sdk.openadsdk.core.appenv;

import java.util.HashMap;
import java.util.Map;

public class he {
    /** The addresses seen within the given time (ms), each with whether it was opened. */
    public static Map<String, Boolean> hc(long withinMs) {
        return new HashMap<>();
    }
}
