// Stand-in for the ad SDK's ConfigRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.eventlog.core;

public class ConfigRegistry {
    public static java.lang.Object forChannel(java.lang.String p0) { return null; }
}
