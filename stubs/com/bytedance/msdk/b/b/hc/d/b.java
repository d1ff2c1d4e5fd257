// Stand-in for the mediation SDK's adapter that hears a plug-in's ad events (ad service, not rebuilt): no network is behind it, so it does nothing.
package com.bytedance.msdk.b.b.hc.d;

public class b {
    public void d(com.bytedance.msdk.b.d.h ad, String event) {
    }
}
