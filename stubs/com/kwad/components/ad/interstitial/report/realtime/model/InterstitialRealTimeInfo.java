// Stand-in for the ad SDK's model InterstitialRealTimeInfo: fields its parsers read and write
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class InterstitialRealTimeInfo extends JsonParsable {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
