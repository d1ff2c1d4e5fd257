// Stand-in for the ad SDK's model ReportInfo: fields its parsers read and write
package com.kwad.sdk.commercial.task;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ReportInfo extends JsonParsable {
    public int status;
    public String url;
    public String message;
    public String extraInfo;
}
