// Stand-in for the ad SDK's model CommercialEventBuilder: fields its parsers read and write
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialEventBuilder extends JsonParsable {
    public int status;
    public String url;
    public String refUrl;
    public String downloadId;
    public String source;
    public String channel;
    public long startTime;
    public long downloadTime;
    public long endTime;
    public int errorCode;
    public int errorType;
}
