// Stand-in for the ad SDK's JsLoadTypeHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsLoadTypeHandler {
    public static class JsLoadTypeParam extends JsonParsable {
        public int loadType;
    }
}
