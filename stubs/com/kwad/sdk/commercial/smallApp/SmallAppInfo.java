// Stand-in for the ad SDK's model SmallAppInfo: fields its parsers read and write
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.json.JsonParsable;

public class SmallAppInfo extends JsonParsable {
    public int status;
    public String url;
    public String appId;
    public String originalId;
    public String pagePath;
    public String appName;
    public String extraParams;
}
