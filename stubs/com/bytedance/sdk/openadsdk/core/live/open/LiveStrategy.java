// Stand-in for the ad SDK's live-room strategy: no live plug-in is loaded, so an ad opens no live room (type 0).
package com.bytedance.sdk.openadsdk.core.live.open;

import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class LiveStrategy {
    public static int getLiveType(AdModel adModel) {
        return 0;
    }
}
