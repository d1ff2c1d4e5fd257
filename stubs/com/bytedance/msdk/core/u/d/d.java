// Stand-in for the mediation SDK's cache tags of a load: the tag a request id's load is cached under, and a network slot's tag; the mediation cache is not rebuilt, so a tag is only kept.
package com.bytedance.msdk.core.u.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d {
    private static final d INSTANCE = new d();
    public final Map<String, String> tags = new ConcurrentHashMap<>();

    public static d d() {
        return INSTANCE;
    }

    public void c(String requestId, String cacheTag) {
        if (requestId != null && cacheTag != null) {
            tags.put(requestId, cacheTag);
        }
    }

    public String d(String adnSlotId) {
        return adnSlotId == null ? null : tags.get(adnSlotId);
    }

    public void d(String cacheKey, String requestId, com.bytedance.msdk.core.adinfo.tc adnConfig, int loadSort) {
    }
}
