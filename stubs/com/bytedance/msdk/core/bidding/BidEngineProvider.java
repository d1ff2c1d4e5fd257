// Stand-in for the ad SDK's BidEngineProvider, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.bidding;

import com.bytedance.msdk.core.bidding2.BidResultLoader;

/**
 * Hands out the one bid engine of the process: the loader that asks the mediation server for bids.
 */
public class BidEngineProvider {
    private static volatile BidEngine engine;

    public static BidEngine get() {
        if (engine == null) {
            synchronized (BidEngineProvider.class) {
                if (engine == null) {
                    engine = new BidResultLoader();
                }
            }
        }
        return engine;
    }
}
