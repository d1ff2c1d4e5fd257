// Stand-in for the ad SDK's BidAdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.error;

public class BidAdInfo {
}
