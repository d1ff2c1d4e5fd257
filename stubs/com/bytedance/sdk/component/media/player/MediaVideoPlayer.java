// Stand-in for the media component's system-player backed player: no video engine is loaded here, so it keeps the play
// state like the default player.
package com.bytedance.sdk.component.media.player;

import android.content.Context;

import com.bykv.vk.openvk.component.video.config.player.DefaultVideoPlayer;

public class MediaVideoPlayer extends DefaultVideoPlayer {
    public MediaVideoPlayer(Context context, String tag) {
        super(tag);
    }
}
