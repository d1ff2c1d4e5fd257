// Stand-in for the ad SDK's DismissListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

/** Told when a widget of a template list asks for the list to be dismissed. */
public interface DismissListener {

    void onDismiss(BaseWidget widget);
}
