// Stand-in for the ad SDK's BidEngine, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.bidding;

import android.content.Context;

import com.bytedance.msdk.adapter.AdLoadCallback;

import java.util.Map;

/**
 * Runs a bid request for a slot's ads and hands the result to its callback.
 */
public interface BidEngine {
    interface Callback {
        void onResult(BidResult bidResult);
    }

    void loadBidAds(Map<String, AdLoadCallback> loadCallbackMap, Context context, BidRequest bidRequest, Callback callback);
}
