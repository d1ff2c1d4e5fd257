// Stand-in for the ad SDK's init config that the app hands in (privacy switches and their values): every switch is on and no value is set.
package com.bytedance.sdk.openadsdk.w.b.b;

public class c {
    public com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.hc cb() {
        return null;
    }

    public boolean b() {
        return true;
    }

    public boolean d() {
        return true;
    }

    public boolean u() {
        return true;
    }

    public boolean hc() {
        return true;
    }

    public boolean c() {
        return true;
    }

    public boolean an() {
        return true;
    }

    public b tt() {
        return null;
    }

    public String tc() {
        return "";
    }

    public String k() {
        return "";
    }

    public String mq() {
        return "";
    }

    public String mk() {
        return "";
    }

    public boolean e() {
        return true;
    }

    public boolean h() {
        return true;
    }
}
