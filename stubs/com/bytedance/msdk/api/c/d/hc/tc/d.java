// Stand-in for the mediation SDK's base class of a custom network's splash loader: the custom-network config (api.c.d.hc.b.hc) names it for its ad type; no custom network is loaded here.
package com.bytedance.msdk.api.c.d.hc.tc;

public abstract class d {
    public void d(android.view.ViewGroup container) {
    }
}
