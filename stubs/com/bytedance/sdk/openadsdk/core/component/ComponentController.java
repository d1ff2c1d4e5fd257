// Stand-in for the ad SDK's ComponentController: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component;

public interface ComponentController {
    default void destroy() {}
    default void handleClick(android.content.Context p0, org.json.JSONObject p1, java.lang.String p2, java.lang.String p3) {}
    default void onDetach() {}
    default void performAction(org.json.JSONObject p0) {}
    default void refresh() {}
    default void register(android.content.Context p0, org.json.JSONObject p1, java.lang.String p2, int p3, boolean p4, boolean p5) {}
    default void setComponentActive(java.lang.String p0, boolean p1) {}
    default void setEnabled(boolean p0) {}
    default void setPaused(boolean p0) {}
    default void unregister(org.json.JSONObject p0) {}
}
