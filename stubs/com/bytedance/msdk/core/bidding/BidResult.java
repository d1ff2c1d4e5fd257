// Stand-in for the ad SDK's BidResult, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.bidding;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.core.adinfo.AdInfo2;

import java.util.List;
import java.util.Map;

/**
 * The outcome of a bid request: its code and time, the prices, the priced and fallback ads, and the server's message.
 */
public class BidResult {
    public int resultCode;
    public long elapsedTime;
    public AdError2 error;
    public double minPrice;
    public double avgPrice;
    public double maxPrice;
    public int bidCount;
    public int itemCount;
    public List<AdInfo2> fallbackAds;
    public int sortFlag;
    public List<AdInfo2> adList;
    public String message;
    public boolean retryFlag;
    public Map<String, Object> extras;
}
