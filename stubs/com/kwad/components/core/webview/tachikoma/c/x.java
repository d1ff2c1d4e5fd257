// Stand-in for the ad SDK's model x: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.json.JsonParsable;

public class x extends JsonParsable {
    public int aeC;
}
