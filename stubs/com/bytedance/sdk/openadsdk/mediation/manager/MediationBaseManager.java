// Stand-in for the ad SDK's mediation manager of a loaded ad: never handed out, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
