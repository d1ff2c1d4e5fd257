// Stand-in for the ad SDK's IdStore: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.report;

public class IdStore {
    public static com.bytedance.ads.convert.flat.model.Pair2<java.lang.String, java.lang.String> cachedPair;
    public static java.lang.Object instance;
}
