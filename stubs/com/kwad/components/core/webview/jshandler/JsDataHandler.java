// Stand-in for the ad SDK's JsDataHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsDataHandler {
    public static class JsDataHandlerParam extends JsonParsable {
        public String data;
    }
}
