// Stand-in for the ad SDK's JsDataBridgeHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsDataBridgeHandler {
    public static class JsDataParam extends JsonParsable {
        public String data;
    }
}
