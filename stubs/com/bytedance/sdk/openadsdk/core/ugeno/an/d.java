// Stand-in for the ad SDK's template model: holds the two values it is given.
package com.bytedance.sdk.openadsdk.core.ugeno.an;

public class d {
    private String hc;
    private String b;

    private String d;

    public String d() {
        return d;
    }

    public String hc() {
        return hc;
    }

    public String b() {
        return b;
    }

    public void hc(String value) {
        this.hc = value;
    }

    public void b(String value) {
        this.b = value;
    }
}
