// Stand-in for the ad SDK's launch step of an ad action: runs the action it wraps; the picture-in-picture video
// controller it is given is kept, no floating player is shown.
package com.bytedance.sdk.openadsdk.core.tt.action.core.launch;

import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.Map;

public class LaunchHandler {
    private final ActionHandler action;
    private final VideoController pipController;

    public LaunchHandler(VideoController pipController) {
        this(null, pipController);
    }

    public LaunchHandler(ActionHandler action, VideoController pipController) {
        this.action = action;
        this.pipController = pipController;
    }

    public boolean launch(Map<String, Object> params) {
        return action != null && action.handle(params);
    }
}
