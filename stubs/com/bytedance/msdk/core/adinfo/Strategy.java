// Stand-in for the ad SDK's Strategy: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class Strategy {
}
