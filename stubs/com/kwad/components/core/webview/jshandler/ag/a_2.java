// Stand-in for the ad SDK's model a_2: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.ag;

import com.kwad.sdk.core.response.json.JsonParsable;

public class a_2 extends JsonParsable {
    public String playableExtraData;
}
