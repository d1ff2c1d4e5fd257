// Stand-in for the mediation SDK's mediation manager of a loaded ad: it keeps the ad's mediation info.
package com.bytedance.sdk.gromore.data.ad.base;

public class MediationManagerAdapter extends com.bytedance.sdk.openadsdk.mediation.manager.d.hc.d.h {
    public final com.bytedance.sdk.gromore.data.loader.MediationInfo info;

    public MediationManagerAdapter(com.bytedance.sdk.gromore.data.loader.MediationInfo info) {
        this.info = info;
    }
}
