// Stand-in for the ad SDK's ConfigManager: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.event;

public class ConfigManager {
    public static java.lang.Object instance;
}
