// Stand-in for the ad SDK's request of a native-library plug-in (obfuscated name): its settings and retries
package com.kwad.library.solder.lib.b;

import com.kwad.library.solder.lib.a.e;

public class c extends e {
    public final com.kwad.library.solder.lib.c.b config;
    private int retryCount;

    public c(com.kwad.library.solder.lib.c.b config) {
        this.config = config;
    }

    /** Times the request was retried. */
    public int zs() {
        return retryCount;
    }
}
