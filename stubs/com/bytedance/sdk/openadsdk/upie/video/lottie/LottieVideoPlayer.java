// Stand-in for the ad SDK's animated-material player: no animation player is bundled, so it keeps the play state of the
// player it is given.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bykv.vk.openvk.component.video.config.player.DefaultVideoPlayer;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;

public class LottieVideoPlayer extends DefaultVideoPlayer {
    public LottieVideoPlayer(RenderView renderView, UpieOptions options, DefaultVideoPlayer player, VideoConfig config) {
        super(player == null ? null : player.getTag());
        setPlayOptions(options);
        setVideoConfig(config);
    }
}
