// Stand-in for the ad SDK's model TachikomaResult: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaResult extends JsonParsable {
    public boolean enabled;
    public boolean closable;
    public int showTime;
    public long duration;
}
