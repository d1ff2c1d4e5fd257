// Stand-in for the ad SDK's model TachikomaInfo2: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaInfo2 extends JsonParsable {
    public int type;
    public int status;
    public String data;
}
