// Stand-in for the mediation SDK's ad-network init state under this name: networks count as initialised once
// com.bytedance.msdk.ads.report.MediationManager holds an init result.
package com.bytedance.msdk.adn;

import com.bytedance.msdk.ads.report.MediationManager;

public class AdnInitManager {
    public static boolean isInitialized() {
        return MediationManager.getInitCount() > 0;
    }
}
