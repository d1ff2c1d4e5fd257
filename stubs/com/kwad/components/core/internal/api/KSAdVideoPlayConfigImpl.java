// Stand-in for the ad SDK's video play settings: when a video starts by itself (1 any network, 2 Wi-Fi only, 3 never)
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    public int videoAutoPlayType;
    /** 0 unset, 1 starts on mobile data too, 2 Wi-Fi only. */
    public int dataFlowAutoStart;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStart;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStart == 1;
    }
}
