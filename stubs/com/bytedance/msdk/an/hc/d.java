// Stand-in for the mediation SDK's registry of custom ad networks' initializers, by network name: no custom network is registered here.
package com.bytedance.msdk.an.hc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d {
    private static final Map<String, com.bytedance.msdk.api.c.d.hc.an.d> INITIALIZERS = new ConcurrentHashMap<>();

    public static com.bytedance.msdk.api.c.d.hc.an.d d(String adnName) {
        return adnName == null ? null : INITIALIZERS.get(adnName);
    }

    private static final d INSTANCE = new d();

    public static d c() {
        return INSTANCE;
    }

    public Map<String, com.bytedance.msdk.api.c.d.hc.an.d> d() {
        return INITIALIZERS;
    }
}
