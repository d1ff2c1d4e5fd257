// Stand-in for the ad mediation SDK's AdLoadable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.mediation.ad;

public interface AdLoadable {
    default void load() {}
}
