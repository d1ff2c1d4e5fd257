// Stand-in for the ad SDK's BidRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding;

public class BidRequest {
}
