// Stand-in for the ad SDK's model ReportConfig: fields its parsers read and write
package com.kwad.sdk.trace;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.trace.report.AdInfoPayload;
import com.kwad.sdk.trace.report.HookSpec;
import java.util.List;

public class ReportConfig extends JsonParsable {
    public long funcSwitch;
    public List<String> stringItems;
    public List<ReportConfig.FuncRuleItem> funcRuleItems;
    public long byteCount;
    public double sampleRate;
    public List<HookSpec> hookSpecs;
    public List<AdInfoPayload> adInfoPayloads;

    public static class FuncRuleItem extends JsonParsable {
        public String key;
        public String value;
    }
}
