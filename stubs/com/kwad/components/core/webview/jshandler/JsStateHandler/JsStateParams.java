// Stand-in for the ad SDK's model JsStateParams: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsStateHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsStateParams extends JsonParsable {
    public int type;
    public int state;
}
