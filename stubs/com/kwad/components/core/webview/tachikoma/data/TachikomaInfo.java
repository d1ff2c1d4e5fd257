// Stand-in for the ad SDK's model TachikomaInfo: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaInfo extends JsonParsable {
    public int value;
}
