// Stand-in for the mediation SDK's ad of an ad network: no ad SDK is loaded, so it has no details.
package com.bytedance.sdk.openadsdk.mediation.hc.hc;

import com.bytedance.sdk.openadsdk.mediation.ad.d.hc.d.b;

public class hc_2 {
    public b uo() {
        return null;
    }

    public Object tc() {
        return null;
    }
}
