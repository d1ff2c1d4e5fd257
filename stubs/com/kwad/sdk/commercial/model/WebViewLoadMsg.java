// Stand-in for the ad SDK's model WebViewLoadMsg: fields its parsers read and write
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewLoadMsg extends JsonParsable {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
