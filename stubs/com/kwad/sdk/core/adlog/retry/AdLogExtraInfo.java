// Stand-in for the ad SDK's model AdLogExtraInfo: fields its parsers read and write
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdLogExtraInfo extends JsonParsable {
    public boolean enabled;
    public int maxRetryCount;
    public long expireSeconds;
    public int maxQueueSize;
    public boolean commercialOnly;
}
