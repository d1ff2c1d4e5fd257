// Stand-in for the ad SDK's model ViewState: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ViewState extends JsonParsable {
    public boolean visible;
    public int type;
}
