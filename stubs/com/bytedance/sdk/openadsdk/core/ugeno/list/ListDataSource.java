// Stand-in for the ad SDK's ListDataSource: the list widget a JS call asks to refresh.
package com.bytedance.sdk.openadsdk.core.ugeno.list;

public interface ListDataSource {
    void refresh();
}
