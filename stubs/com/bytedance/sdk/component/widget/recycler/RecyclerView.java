// Stand-in for the ad SDK's RecyclerView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
}
