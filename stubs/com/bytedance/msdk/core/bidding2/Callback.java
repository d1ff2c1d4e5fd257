// Stand-in for the ad SDK's Callback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.bidding2;

public class Callback {
}
