// Stand-in for the ad SDK's hc_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.d;

public class hc_2 {
}
