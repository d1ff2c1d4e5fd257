// Stand-in for the ad SDK's WidgetCallback: told of the widget actions that a JS call reports.
package com.bytedance.sdk.openadsdk.core.widget.callback;

public interface WidgetCallback {
    void onShow(Object data);

    void onClick(Object data);

    void onHide();

    void onClose(Object data);

    void onRefresh(Object data);
}
