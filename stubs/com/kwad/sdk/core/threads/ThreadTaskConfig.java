// Stand-in for the ad SDK's model ThreadTaskConfig: fields its parsers read and write
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ThreadTaskConfig extends JsonParsable {
    public int sampleRate;
    public int maxCount;
    public long interval;
}
