// Stand-in for the ad SDK's ConfigRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.action.config.registry;

public class ConfigRegistry {
    public static void register(org.json.JSONObject p0) {}
}
