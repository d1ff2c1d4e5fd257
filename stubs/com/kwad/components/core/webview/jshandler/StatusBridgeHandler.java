// Stand-in for the ad SDK's StatusBridgeHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class StatusBridgeHandler {
    public static class JsBridgeStatusModel extends JsonParsable {
        public int status;
    }
}
