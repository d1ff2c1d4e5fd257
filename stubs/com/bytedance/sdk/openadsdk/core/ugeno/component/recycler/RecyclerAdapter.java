// Stand-in for the ad SDK's RecyclerAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerAdapter {
}
