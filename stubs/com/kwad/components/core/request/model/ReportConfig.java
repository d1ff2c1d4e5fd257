// Stand-in for the ad SDK's model ReportConfig: fields its parsers read and write
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ReportConfig extends JsonParsable {
    public String name;
    public long startTime;
    public long endTime;
    public long duration;
    public String extra;
}
