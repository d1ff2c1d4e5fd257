// Stand-in for the ad SDK's WebViewStatusHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewStatusHandler {
    public static class WebViewStatus extends JsonParsable {
        public int status;
    }
}
