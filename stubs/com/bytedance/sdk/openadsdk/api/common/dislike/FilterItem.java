// Stand-in for the ad SDK's FilterItem: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.common.dislike;

public class FilterItem {
    public FilterItem(java.lang.Object p0) {}
    public FilterItem() {}
    public void addChild(com.bytedance.sdk.openadsdk.api.common.dislike.FilterItem p0) {}
    public java.util.List getChildren() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public boolean hasChildren() { return false; }
    public boolean isSelected() { return false; }
    public boolean isValid() { return false; }
    public void setSelected(boolean p0) {}
}
