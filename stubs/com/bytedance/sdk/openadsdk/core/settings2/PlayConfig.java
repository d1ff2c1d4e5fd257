// Stand-in for the ad SDK's play settings of an ad: a block kept as it came in (JsonBlock), and whether play is enabled.
package com.bytedance.sdk.openadsdk.core.settings2;

public class PlayConfig extends JsonBlock {
    public boolean enabled;

    public static boolean isEnabled(AdModel adModel) {
        return adModel != null && adModel.playConfig != null && adModel.playConfig.enabled;
    }
}
