// Stand-in for the mediation SDK's wrapper of an ad slot's extra value that it hands to an ad network.
package com.bytedance.msdk.an.hc;

public class gb {
    public final Object value;

    public gb(Object value) {
        this.value = value;
    }
}
