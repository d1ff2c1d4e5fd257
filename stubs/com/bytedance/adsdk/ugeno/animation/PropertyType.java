// Stand-in for the ad SDK's PropertyType: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.animation;

public class PropertyType {
}
