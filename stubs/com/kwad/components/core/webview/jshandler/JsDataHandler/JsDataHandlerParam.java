// Stand-in for the ad SDK's model JsDataHandlerParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsDataHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsDataHandlerParam extends JsonParsable {
    public String data;
}
