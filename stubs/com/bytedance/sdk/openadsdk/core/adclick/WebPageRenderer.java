// Stand-in for the ad SDK's click handler of web-page ads: the factory here makes app-download handlers only, so none is made.
package com.bytedance.sdk.openadsdk.core.adclick;

import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.mk.tracking.AdRenderer;

public interface WebPageRenderer extends AdRenderer {
    AdActionHandler getActionHandler();
}
