// Stand-in for the ad SDK's Pair2: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.apk;

public class Pair2<T0, T1> {
    public java.lang.Object buffer;
}
