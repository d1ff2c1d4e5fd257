// Stand-in for the ad SDK's model CouponInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class CouponInfo extends JsonParsable {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}
