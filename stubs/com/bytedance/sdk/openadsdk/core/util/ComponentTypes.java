// Stand-in for the ad SDK's ComponentTypes: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.util;

public class ComponentTypes {
}
