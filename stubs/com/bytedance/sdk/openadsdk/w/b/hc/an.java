// Stand-in for the ad SDK's custom video of a feed ad that the app plays itself (ad service, not rebuilt): no ad loads here, so it has no video link and reports nothing.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class an {
    public String d() {
        return null;
    }

    public void b(long position) {
    }

    public void d(int what, int extra) {
    }

    public void d(long position) {
    }

    public void d(long position, int what, int extra) {
    }

    public void b() {
    }

    public void hc(long position) {
    }

    public void c() {
    }
}
