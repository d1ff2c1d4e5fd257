// Stand-in for the ad SDK's WidgetCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.widget.callback;

public class WidgetCallback {
}
