// Stand-in for the conversion SDK's event request settings: how long a request's result is kept.
package com.bytedance.ads.convert.flat.event;

public class CacheSettings {
    public final long ttl;

    public CacheSettings(long ttl) {
        this.ttl = ttl;
    }

    public long getTtl() {
        return ttl;
    }
}
