// Stand-in for the ad SDK's BridgeStateHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class BridgeStateHandler {
    public static class BridgeState extends JsonParsable {
        public int status;
    }
}
