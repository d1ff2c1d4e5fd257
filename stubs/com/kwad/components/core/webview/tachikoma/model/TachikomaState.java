// Stand-in for the ad SDK's model TachikomaState: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaState extends JsonParsable {
    public String data;
    public int errorCode;
    public String errorReason;
    public int type;
}
