// Stand-in for the mediation SDK's default key-value store under its short names: the named preference store of the SDK's context.
package com.bytedance.msdk.storage;

import com.bytedance.msdk.core.AdManager;

public class d_2 extends CacheStats {
    private static volatile d_2 instance;

    public d_2(String name, android.content.Context context) {
        super(name, context);
    }

    public static d_2 b() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2("mediation_store", AdManager.getContext());
                }
            }
        }
        return instance;
    }

    public String hc(String key) {
        return getString(key);
    }

    public void d(String key, String value) {
        put(key, value);
    }
}
