// Stand-in for the mediation SDK's registry of ad network loaders, by network name: no loader is registered here.
package com.bytedance.msdk.an.hc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class hc {
    private static final hc INSTANCE = new hc();
    private final Map<String, com.bytedance.msdk.d.d.c> loaders = new ConcurrentHashMap<>();

    public static hc d() {
        return INSTANCE;
    }

    public Map<String, com.bytedance.msdk.d.d.c> hc() {
        return loaders;
    }

    public com.bytedance.msdk.d.d.c d(String adnName) {
        return adnName == null ? null : loaders.get(adnName);
    }

    public java.util.Collection<com.bytedance.msdk.d.d.c> b() {
        return loaders.values();
    }
}
