// Stand-in for the ad SDK's view event listener (obfuscated name): told of a view's touch, its release and the ad's show.
package com.bytedance.sdk.openadsdk.core.hc;

import android.view.View;

public interface b {
    void d(View view);

    void hc(View view);

    void d();
}
