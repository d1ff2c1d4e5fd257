// Stand-in for the ad SDK's JsLiveStatusHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsLiveStatusHandler {
    public static class JsLiveStatusParam extends JsonParsable {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
