// Stand-in for the ad SDK's e: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.node;

public class e {
}
