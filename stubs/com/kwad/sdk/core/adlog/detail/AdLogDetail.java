// Stand-in for the ad SDK's ad log sender of one log: there is no ad server here, so nothing is sent and no answer comes.
package com.kwad.sdk.core.adlog.detail;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.function.ResultCallback;

public class AdLogDetail {
    public void report(AdTemplate adTemplate, String sessionId, String json, ResultCallback<AdTrackLog> callback) {
    }
}
