/*
 * Passes the fallback network name, its slot id, the app id and the app key straight to
 * MediationSplashRequestInfo.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public final class SplashRequestInfo extends MediationSplashRequestInfo {
    public SplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        super(adnName, adnSlotId, appId, appKey);
    }
}
