// Stand-in for the ad mediation SDK's preference store: a named store of the given context.
package com.bytedance.msdk.waterfall;

import android.content.Context;

public class CacheStats {
    public final String name;
    public final Context context;

    public CacheStats(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static CacheStats of(String name, Context context) {
        return new CacheStats(name, context);
    }
}
