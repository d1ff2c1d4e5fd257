// Stand-in for the ad SDK's model JsRequest: fields its parsers read and write
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsRequest extends JsonParsable {

    public static class RequestData extends JsonParsable {
        public String url;
        public String method;
        public String params;
    }
}
