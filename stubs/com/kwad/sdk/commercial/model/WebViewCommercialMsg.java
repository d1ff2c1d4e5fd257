// Stand-in for the ad SDK's model WebViewCommercialMsg: fields its parsers read and write
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import org.json.JSONObject;

public class WebViewCommercialMsg extends JsonParsable {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
