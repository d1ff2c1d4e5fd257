// Stand-in for the ad SDK's model AdLogExtraInfo: fields its parsers read and write
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdLogExtraInfo extends JsonParsable {
    public boolean enableReport;
    public int maxRetry;
    public long reportInterval;
    public int batchSize;
    public boolean forceReport;
}
