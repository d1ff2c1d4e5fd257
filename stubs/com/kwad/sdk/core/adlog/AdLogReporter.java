// Stand-in for the ad SDK's ad log reporter: there is no ad server here, so each result is written to the log only
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdLogReporter {
    private static final String TAG = "AdLogReporter";

    private AdLogReporter() {
    }

    public static void reportSuccess(AdTemplate adTemplate, String event, int type, JSONObject extData) {
        Logger2.d(TAG, "success " + event + " " + type + (extData == null ? "" : " " + extData));
    }

    public static void reportFailure(AdTemplate adTemplate, String event, int type, JSONObject extData) {
        Logger2.d(TAG, "failure " + event + " " + type + (extData == null ? "" : " " + extData));
    }
}
