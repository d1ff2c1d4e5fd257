// Stand-in for the ad SDK's GroupWidget: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.widget.group;

public class GroupWidget {
    public java.lang.Object context;
    public android.view.View createView() { return null; }
    public void render() {}
}
