// Stand-in for the ad SDK's ExpressAdBridge: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter;

public class ExpressAdBridge {
}
