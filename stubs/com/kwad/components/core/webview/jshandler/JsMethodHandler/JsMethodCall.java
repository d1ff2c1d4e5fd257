// Stand-in for the ad SDK's model JsMethodCall: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsMethodHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsMethodCall extends JsonParsable {
    public String method;
    public String params;
    public String callback;
}
