// Stand-in for the ad SDK's model JsLoadTypeParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsLoadTypeHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsLoadTypeParam extends JsonParsable {
    public int loadType;
}
