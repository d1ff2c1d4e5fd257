// Stand-in for the ad SDK's ConfigManager: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.init;

public class ConfigManager {
}
