// Stand-in for the ad SDK's model AdPosInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdPosInfo extends JsonParsable {
    public long posId;
    public int type;
    public boolean enabled;
    public long expireTime;
    public int pageType;
    public int showType;
}
