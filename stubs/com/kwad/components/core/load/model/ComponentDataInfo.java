// Stand-in for the ad SDK's model ComponentDataInfo: fields its parsers read and write
package com.kwad.components.core.load.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ComponentDataInfo extends JsonParsable {
    public String componentName;
    public long loadStartTime;
    public long loadEndTime;
    public long duration;
    public String version;
}
