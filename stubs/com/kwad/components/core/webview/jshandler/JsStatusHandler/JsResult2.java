// Stand-in for the ad SDK's model JsResult2: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsStatusHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsResult2 extends JsonParsable {
    public int status;
    public String errorMsg;
}
