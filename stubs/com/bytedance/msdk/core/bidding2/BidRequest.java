// Stand-in for the ad SDK's BidRequest: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding2;

public class BidRequest {
}
