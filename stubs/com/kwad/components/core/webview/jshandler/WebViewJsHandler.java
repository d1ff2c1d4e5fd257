// Stand-in for the ad SDK's WebViewJsHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewJsHandler {
    public static class WebViewErrorInfo extends JsonParsable {
        public int errorCode;
        public int errorLine;
        public long errorTime;
        public boolean isFatal;
    }
}
