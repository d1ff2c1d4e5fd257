// Stand-in for the ad SDK's model TachikomaFlags: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaFlags extends JsonParsable {
    public int type;
    public boolean checked;
    public boolean enabled;
}
