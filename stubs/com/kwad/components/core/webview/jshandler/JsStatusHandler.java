// Stand-in for the ad SDK's JsStatusHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsStatusHandler {
    public static class JsResult2 extends JsonParsable {
        public int status;
        public String errorMsg;
    }
}
