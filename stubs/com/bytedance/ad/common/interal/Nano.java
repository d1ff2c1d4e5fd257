// Stand-in for the ad SDK's Nano: called members only, plain values (no ad, no fill).
package com.bytedance.ad.common.interal;

public class Nano {
    public java.lang.Object n() { return null; }
}
