// Stand-in for the ad SDK's model JsPayloadParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsPayloadHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsPayloadParam extends JsonParsable {
    public String data;
}
