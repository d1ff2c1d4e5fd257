// Stand-in for the ad SDK's ConfigManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.config;

public class ConfigManager {
    public static java.lang.Object getInstance() { return null; }
}
