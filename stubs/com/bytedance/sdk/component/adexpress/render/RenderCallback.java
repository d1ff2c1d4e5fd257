// Stand-in for the ad SDK's express render callback: told a template's render result or its error.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface RenderCallback {
    void reportError(int errorCode, String message);

    void onRenderSuccess(View view, ExpressRenderParams params);
}
