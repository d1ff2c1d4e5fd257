// Stand-in for the ad mediation SDK's SlotConfigStore: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.storage.config;

public class SlotConfigStore {
    public static java.lang.Object getInstance() { return null; }
}
