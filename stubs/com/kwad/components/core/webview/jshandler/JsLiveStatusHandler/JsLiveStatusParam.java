// Stand-in for the ad SDK's model JsLiveStatusParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsLiveStatusHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsLiveStatusParam extends JsonParsable {
    public int showLiveStatus;
    public int showLiveStyle;
}
