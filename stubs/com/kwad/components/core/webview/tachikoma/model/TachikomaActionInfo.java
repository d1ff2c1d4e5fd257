// Stand-in for the ad SDK's model TachikomaActionInfo: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaActionInfo extends JsonParsable {
    public String actionName;
    public int actionType;
    public int actionCount;
    public String actionUrl;
}
