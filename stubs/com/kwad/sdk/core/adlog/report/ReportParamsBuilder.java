// Stand-in for the ad SDK's model ReportParamsBuilder: fields its parsers read and write
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ReportParamsBuilder extends JsonParsable {
    public int status;
    public int resultCode;
    public int retryCount;
    public int requestType;
    public String reportUrl;
    public int reportMode;
    public int sampleRate;
    public long delayMillis;
    public boolean enableEncryption;
}
