// Stand-in for the ad SDK's model HybridLoadMsg: fields its parsers read and write
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class HybridLoadMsg extends JsonParsable {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
}
