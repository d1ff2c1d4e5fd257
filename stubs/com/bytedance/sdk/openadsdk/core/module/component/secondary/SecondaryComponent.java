// Stand-in for the ad SDK's secondary component of the reward screen: keeps the video controller it reports to.
package com.bytedance.sdk.openadsdk.core.module.component.secondary;

import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

public class SecondaryComponent {
    private VideoController videoController;

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }
}
