// Stand-in for the ad SDK's DismissListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public interface DismissListener {
}
