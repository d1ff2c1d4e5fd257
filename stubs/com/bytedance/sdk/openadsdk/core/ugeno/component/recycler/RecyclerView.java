// Stand-in for the ad SDK's RecyclerView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerView {
}
