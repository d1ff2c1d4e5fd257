// Stand-in for the mediation SDK's loader of the ad SDK's ads of its second load type, for the slot's given value (ad service, not rebuilt): no ad SDK is loaded, so it loads nothing and the listener hears nothing.
package com.bytedance.msdk.b.b.hc.d.hc;

import com.bytedance.sdk.openadsdk.core.z_2;

public class gb {
    public void d(boolean isBidding, z_2 loadService, com.bytedance.sdk.openadsdk.w.b.b.hc model, com.bytedance.msdk.ad.loader.hc_2 listener) {
    }
}
