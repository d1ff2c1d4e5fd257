// Stand-in for the ad SDK's model ReportInfo: fields its parsers read and write
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ReportInfo extends JsonParsable {
    public long llsid;
    public long creativeId;
    public int score;
    public int adType;
    public String source;
}
