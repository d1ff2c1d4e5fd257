// Stand-in for the ad SDK's model CreativeHandler: fields its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CreativeHandler extends JsonParsable {

    public static class CreativeInfo extends JsonParsable {
        public long creativeId;
        public int adStyle;
    }
}
