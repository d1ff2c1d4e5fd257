// Stand-in for the ad SDK's template video widget: the template engine builds none here; it keeps whether its sound is off.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class VideoComponent extends BaseWidget<View> {
    public boolean muted;

    public VideoComponent(Context context) {
        super(context);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
