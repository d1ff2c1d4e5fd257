// Stand-in for the ad SDK's cb: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.hc.d;

public class cb {
}
