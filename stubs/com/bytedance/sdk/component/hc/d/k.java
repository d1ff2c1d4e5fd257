// Stand-in for the ad SDK's k: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.hc.d;

public class k {
}
