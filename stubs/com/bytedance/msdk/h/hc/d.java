// Stand-in for the mediation SDK's config fetcher: no config server is reached, so loading and refreshing do nothing.
package com.bytedance.msdk.h.hc;

public class d {
    private static final d INSTANCE = new d();

    public static d d() {
        return INSTANCE;
    }

    public void an() {
    }

    public void h() {
    }
}
