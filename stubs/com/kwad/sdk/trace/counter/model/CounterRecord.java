// Stand-in for the ad SDK's model CounterRecord: fields its parsers read and write
package com.kwad.sdk.trace.counter.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CounterRecord extends JsonParsable {
    public int type;
    public String name;
    public int value;
    public int threshold;
    public long startTime;
    public long endTime;
}
