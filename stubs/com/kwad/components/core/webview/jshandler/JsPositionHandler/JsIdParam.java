// Stand-in for the ad SDK's model JsIdParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsPositionHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsIdParam extends JsonParsable {
    public String id;
}
