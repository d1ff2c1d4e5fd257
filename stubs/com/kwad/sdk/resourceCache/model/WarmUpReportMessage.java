// Stand-in for the ad SDK's model WarmUpReportMessage: fields its parsers read and write
package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WarmUpReportMessage extends JsonParsable {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
