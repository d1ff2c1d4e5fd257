// Stand-in for the ad SDK's model BridgeState: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.BridgeStateHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class BridgeState extends JsonParsable {
    public int status;
}
