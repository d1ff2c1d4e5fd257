// Stand-in for the ad SDK's AdapterInfoRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.registry;

public class AdapterInfoRegistry {
}
