// Stand-in for the ad SDK's model JsTextInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.JsTextHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsTextInfo extends JsonParsable {
    public String text;
}
