// Stand-in for the ad SDK's model NetworkInfo2: fields its parsers read and write
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.json.JsonParsable;

public class NetworkInfo2 extends JsonParsable {
    public String url;
    public String host;
    public int httpCode;
    public String errorMsg;
    public int errorCode;
    public String ipInfo;
    public int directIp;
}
