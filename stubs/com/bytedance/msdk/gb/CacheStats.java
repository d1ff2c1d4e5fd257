// Stand-in for the mediation SDK's stats store under this package: a named preference store that can be cleared.
package com.bytedance.msdk.gb;

import android.content.Context;

public class CacheStats extends com.bytedance.msdk.storage.CacheStats {
    public CacheStats(String name, Context context) {
        super(name, context);
    }

    public void clear() {
        for (String key : new java.util.ArrayList<>(getAll().keySet())) {
            remove(key);
        }
    }
}
