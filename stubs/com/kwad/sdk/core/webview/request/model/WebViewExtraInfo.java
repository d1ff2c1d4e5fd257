// Stand-in for the ad SDK's model WebViewExtraInfo: fields its parsers read and write
package com.kwad.sdk.core.webview.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewExtraInfo extends JsonParsable {
    public int type;
    public String extraValue;
    public ViewRect viewRect;
}
