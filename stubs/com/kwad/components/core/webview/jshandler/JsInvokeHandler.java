// Stand-in for the ad SDK's model JsInvokeHandler: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.request.model.WebViewExtraInfo;

public class JsInvokeHandler extends JsonParsable {

    public static class JsInvokeInfo extends JsonParsable {
        public boolean flag;
        public String text;
        public int value;
        public WebViewExtraInfo data;
    }
}
