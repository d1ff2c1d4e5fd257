// Stand-in for the ad SDK's model AdInfoPayload: fields its parsers read and write
package com.kwad.sdk.trace.report;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class AdInfoPayload extends JsonParsable {
    public int mode;
    public List<String> paths;
    public HookSpec hook;
    public List<String> tags;
    public List<String> classNames;
}
