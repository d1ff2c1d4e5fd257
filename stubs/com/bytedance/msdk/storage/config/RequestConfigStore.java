// Stand-in for the ad mediation SDK's RequestConfigStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage.config;

public class RequestConfigStore {
    public static java.lang.Object getInstance() { return null; }
}
