// Stand-in for the ad SDK's model JsBridgeStatusModel: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.StatusBridgeHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsBridgeStatusModel extends JsonParsable {
    public int status;
}
