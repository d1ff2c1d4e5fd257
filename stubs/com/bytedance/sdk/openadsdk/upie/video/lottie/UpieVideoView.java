// Stand-in for the ad SDK's animated-material video view: no animation player is bundled, so it is a plain empty view.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.renderview.RenderView;

public class UpieVideoView extends View implements RenderView {
    public UpieVideoView(Context context) {
        super(context);
    }
}
