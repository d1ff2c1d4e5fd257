// Stand-in for the ad SDK's JsMethodHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsMethodHandler {
    public static class JsMethodCall extends JsonParsable {
        public String method;
        public String params;
        public String callback;
    }
}
