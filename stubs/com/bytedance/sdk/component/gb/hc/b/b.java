// Stand-in for the ad SDK's b: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.b;

public class b {
}
