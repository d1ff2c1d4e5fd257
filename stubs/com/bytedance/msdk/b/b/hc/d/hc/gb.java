// Stand-in for the ad SDK's gb: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.b.b.hc.d.hc;

public class gb {
}
