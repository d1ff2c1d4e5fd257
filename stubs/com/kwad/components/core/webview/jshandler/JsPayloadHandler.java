// Stand-in for the ad SDK's JsPayloadHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsPayloadHandler {
    public static class JsPayloadParam extends JsonParsable {
        public String data;
    }
}
