// Stand-in for the ad SDK's reward ad monitor: its records go to the ad network, which isn't here, so none is sent
package com.kwad.components.ad.reward.monitor;

public final class RewardMonitor {
    private RewardMonitor() {
    }

    public static void reportErrorCode(boolean reward, int errorCode) {
    }

    public static void reportRenderFail(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.components.core.webview.tachikoma.TKRenderFailReason reason) {
    }
}
