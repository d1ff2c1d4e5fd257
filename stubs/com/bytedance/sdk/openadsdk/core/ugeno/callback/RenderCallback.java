// Stand-in for the ad SDK's template render callback: told the rendered view or the failure code.
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import android.view.View;

public interface RenderCallback {
    void onRenderSuccess(View view);

    void onRenderFail(int code);
}
