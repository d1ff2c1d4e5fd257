// Stand-in for the ad SDK's model JsPositionParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsPositionHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsPositionParam extends JsonParsable {
    public int x;
    public int y;
    public int type;
    public String name;
}
