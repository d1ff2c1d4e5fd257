// Stand-in for the ad SDK's CallbackStatusHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CallbackStatusHandler {
    public static class JsCallbackStatus extends JsonParsable {
        public int status;
    }
}
