// Stand-in for the ad SDK's model JsCallbackStatus: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.CallbackStatusHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsCallbackStatus extends JsonParsable {
    public int status;
}
