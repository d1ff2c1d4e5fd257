// Stand-in for the ad SDK's ArrayResolver: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.parse;

public class ArrayResolver {
}
