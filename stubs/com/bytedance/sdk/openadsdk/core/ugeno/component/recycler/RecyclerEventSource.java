// Stand-in for the ad SDK's RecyclerEventSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerEventSource {
}
