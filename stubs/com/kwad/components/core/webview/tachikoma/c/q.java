// Stand-in for the ad SDK's model q: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.json.JsonParsable;

public class q extends JsonParsable {
    public boolean aey;
}
