// Stand-in for the ad SDK's model CommercialReportModel: fields its parsers read and write
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CommercialReportModel extends JsonParsable {
    public int status;
    public String url;
    public String sceneName;
    public String eventName;
    public String eventParams;
    public int eventType;
    public int eventCount;
}
