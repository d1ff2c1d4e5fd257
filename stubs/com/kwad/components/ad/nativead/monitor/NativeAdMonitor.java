// Stand-in for the ad SDK's model NativeAdMonitor: fields its parsers read and write
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.json.JsonParsable;

public class NativeAdMonitor extends JsonParsable {

    public static class NativeReportMsg extends JsonParsable {
        public int state;
        public String containerType;
        public String containerName;
    }
}
