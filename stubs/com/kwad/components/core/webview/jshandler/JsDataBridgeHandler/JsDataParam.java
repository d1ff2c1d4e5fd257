// Stand-in for the ad SDK's model JsDataParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsDataBridgeHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsDataParam extends JsonParsable {
    public String data;
}
