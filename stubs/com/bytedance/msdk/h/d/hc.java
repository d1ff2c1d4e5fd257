// Stand-in for the mediation SDK's bidding configs of custom ad networks, by network name: no config is fetched, so there is none.
package com.bytedance.msdk.h.d;

public class hc {
    private static final hc INSTANCE = new hc();

    public static hc d() {
        return INSTANCE;
    }

    public com.bytedance.msdk.core.tc.d d(String adnName) {
        return null;
    }
}
