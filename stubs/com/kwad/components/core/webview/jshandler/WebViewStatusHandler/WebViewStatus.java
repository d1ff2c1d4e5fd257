// Stand-in for the ad SDK's model WebViewStatus: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.WebViewStatusHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewStatus extends JsonParsable {
    public int status;
}
