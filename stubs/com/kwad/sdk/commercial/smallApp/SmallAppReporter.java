// Stand-in for the ad SDK's mini-program jump reporter: there is no ad server here, so each step is written to the log only
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class SmallAppReporter {
    private static final String TAG = "SmallAppReporter";

    private SmallAppReporter() {
    }

    public static void reportJumpStart(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo info) {
        Logger2.d(TAG, "jump start from " + from);
    }

    public static void reportJumpSuccess(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo info) {
        Logger2.d(TAG, "jump success from " + from);
    }

    public static void reportJumpFail(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo info, String reason) {
        Logger2.d(TAG, "jump fail from " + from + ": " + reason);
    }

    public static void reportJumpResult(AdTemplate adTemplate, JumpFrom from, String mediaSmallAppId, String originId,
                                        String smallAppJumpUrl) {
        Logger2.d(TAG, "jump left the app from " + from);
    }
}
