// Stand-in for the media component's live-stream player: no live engine is loaded here, so it keeps the play state like
// the default player.
package com.bytedance.sdk.component.media.live;

import android.content.Context;

import com.bykv.vk.openvk.component.video.config.player.DefaultVideoPlayer;

import org.json.JSONObject;

public class LiveVideoPlayer extends DefaultVideoPlayer {
    public LiveVideoPlayer(Context context, boolean autoPlay, long preloadSize, JSONObject playerConfig, String tag) {
        super(tag);
    }
}
