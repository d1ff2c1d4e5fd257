// Stand-in for the ad SDK's JsTextHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsTextHandler {
    public static class JsTextInfo extends JsonParsable {
        public String text;
    }
}
