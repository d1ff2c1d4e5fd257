// Stand-in for the mediation SDK's base class of a custom network's banner loader: the custom-network config (api.c.d.hc.b.hc) names it for its ad type; no custom network is loaded here.
package com.bytedance.msdk.api.c.d.hc.d;

public abstract class d {
    public android.view.View d() {
        return null;
    }
}
