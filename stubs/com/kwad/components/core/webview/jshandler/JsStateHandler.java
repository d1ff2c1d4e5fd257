// Stand-in for the ad SDK's JsStateHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsStateHandler {
    public static class JsStateParams extends JsonParsable {
        public int type;
        public int state;
    }
}
