// Stand-in for the ad SDK's JsPositionHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsPositionHandler {
    public static class JsIdParam extends JsonParsable {
        public String id;
    }

    public static class JsPositionParam extends JsonParsable {
        public int x;
        public int y;
        public int type;
        public String name;
    }
}
