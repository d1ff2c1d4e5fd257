// Stand-in for the mediation SDK's record of an ad network's load errors, by network and network slot: it keeps the last error of each.
package com.bytedance.msdk.core.gb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final b INSTANCE = new b();
    public final Map<String, String> errors = new ConcurrentHashMap<>();

    public static b d() {
        return INSTANCE;
    }

    public void d(String adnName, String adnSlotId, String error) {
        if (adnName != null && adnSlotId != null && error != null) {
            errors.put(adnName + "_" + adnSlotId, error);
        }
    }
}
