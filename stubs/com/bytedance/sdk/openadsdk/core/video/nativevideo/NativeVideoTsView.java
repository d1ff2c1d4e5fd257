// Stand-in for the ad SDK's view that holds an ad's native video: a plain frame that a click step recognises as video.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {
    public NativeVideoTsView(Context context) {
        super(context);
    }
}
