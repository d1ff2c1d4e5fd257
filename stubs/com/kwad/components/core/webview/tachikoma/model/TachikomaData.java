// Stand-in for the ad SDK's model TachikomaData: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaData extends JsonParsable {
    public String data;
}
