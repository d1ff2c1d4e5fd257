// Stand-in for the ad mediation SDK's AdapterInfoRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.registry;

public class AdapterInfoRegistry {
    public com.bytedance.msdk.api.common.mediation.adapter.info.AdapterInfo getAdapter(java.lang.String p0) { return null; }
}
