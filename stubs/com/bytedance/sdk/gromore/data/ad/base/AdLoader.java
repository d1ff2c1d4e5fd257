// Stand-in for the ad mediation SDK's AdLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.data.ad.base;

public interface AdLoader {
    default void load() {}
    default void load(int p0) {}
}
