// Stand-in for the ad SDK's template render listener: told whether a template widget rendered.
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public interface RenderListener {
    void onRenderFail(int errorCode, String errorMsg);

    void onRenderSuccess(BaseWidget<View> widget);
}
