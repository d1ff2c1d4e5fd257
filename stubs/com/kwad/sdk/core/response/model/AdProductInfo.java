// Stand-in for the ad SDK's model AdProductInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class AdProductInfo extends JsonParsable {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    public static class SpikeInfo extends JsonParsable {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
