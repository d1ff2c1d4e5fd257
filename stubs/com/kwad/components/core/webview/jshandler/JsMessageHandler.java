// Stand-in for the ad SDK's model JsMessageHandler: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsMessageHandler extends JsonParsable {

    public static class JsMessageInfo extends JsonParsable {
        public String message;
    }
}
