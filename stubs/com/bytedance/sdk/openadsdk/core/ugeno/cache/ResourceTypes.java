// Stand-in for the ad SDK's ResourceTypes: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

public class ResourceTypes {
}
