// Stand-in for the ad SDK's Function: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.util;

public class Function<T> {
    public java.lang.Boolean call(java.lang.Object[] p0) { return null; }
    public boolean invoke(android.content.Context p0) { return false; }
}
