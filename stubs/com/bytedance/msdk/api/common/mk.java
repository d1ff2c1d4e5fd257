// Stand-in for the mediation SDK's custom ad network of a load (ad service, not rebuilt): its names, its app id and its ad type.
package com.bytedance.msdk.api.common;

public abstract class mk {
    public abstract String c();

    public abstract String b();

    public abstract String hc();

    public int d() {
        return 0;
    }
}
