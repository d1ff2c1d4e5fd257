// Stand-in for the ad SDK's model TachikomaCountInfo: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaCountInfo extends JsonParsable {
    public int count;
}
