// Stand-in for the ad SDK's ConfigLoadTask: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.event;

public class ConfigLoadTask {
}
