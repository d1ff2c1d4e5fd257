// Stand-in for the ad SDK's end-card component of the reward screen: keeps the video controller it reports to.
package com.bytedance.sdk.openadsdk.core.module.component.endcard;

import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

public class EndCardComponent {
    private VideoController videoController;

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }
}
