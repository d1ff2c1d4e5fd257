// Stand-in for the ad SDK's model v: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.json.JsonParsable;

public class v extends JsonParsable {
    public int oh;
    public boolean TE;
}
