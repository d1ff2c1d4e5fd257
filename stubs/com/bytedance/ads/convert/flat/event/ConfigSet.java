// Stand-in for the ad SDK's ConfigSet: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.event;

public class ConfigSet {
}
