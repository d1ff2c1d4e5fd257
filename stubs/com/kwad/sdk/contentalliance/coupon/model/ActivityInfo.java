// Stand-in for the ad SDK's model ActivityInfo: fields its parsers read and write
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ActivityInfo extends JsonParsable {
    public int actTypeId;
    public int sceneTypeId;
}
