// Stand-in for the ad SDK's model WebViewErrorInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.WebViewJsHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewErrorInfo extends JsonParsable {
    public int errorCode;
    public int errorLine;
    public long errorTime;
    public boolean isFatal;
}
