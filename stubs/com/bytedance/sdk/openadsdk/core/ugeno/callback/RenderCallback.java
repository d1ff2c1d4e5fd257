// Stand-in for the ad SDK's RenderCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class RenderCallback {
}
