// Stand-in for the ad mediation SDK's preference store under this name: the store com.bytedance.msdk.storage.CacheStats.
package com.bytedance.msdk.util;

import android.content.Context;

public class CacheStats extends com.bytedance.msdk.storage.CacheStats {

    public CacheStats(String name, Context context) {
        super(name, context);
    }

    public static CacheStats getInstance(String name, Context context) {
        return new CacheStats(name, context);
    }
}
