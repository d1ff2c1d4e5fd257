// Stand-in for the ad SDK's video ad view: holds the player view, a cover and a centre play button; the SDK's own controls aren't here
package com.kwad.components.core.video;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.video.videoview.VideoPlayerView;

public class BaseVideoView extends RelativeLayout {
    public final Context mContext;
    public final AdTemplate mAdTemplate;
    public final AdInfo mAdInfo;
    public final VideoPlayerView videoPlayer;
    public final View overlayView;
    public final View centerIconView;
    public boolean manualPlay;
    public boolean forcePlay;
    public PlayStateListener playStateListener;

    public BaseVideoView(Context context, AdTemplate adTemplate, VideoPlayerView videoPlayer) {
        super(context);
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdInfoHelper.getAdInfo(adTemplate);
        this.videoPlayer = videoPlayer;
        if (videoPlayer.getParent() == null) {
            addView(videoPlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlayView = new View(context);
        overlayView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        overlayView.setVisibility(View.GONE);
        addView(overlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        centerIconView = new View(context);
        centerIconView.setBackgroundColor(Color.WHITE);
        centerIconView.setVisibility(View.GONE);
        centerIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                manualPlay = true;
                playVideo();
            }
        });
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.addRule(CENTER_IN_PARENT);
        addView(centerIconView, iconParams);
    }

    public void playVideo() {
        if (videoPlayer.isIdle() || videoPlayer.isPaused() || videoPlayer.isCompleted()) {
            onPlayStarting();
            videoPlayer.start();
        }
    }

    /** The player starts: the cover and play button go. */
    public void onPlayStarting() {
        overlayView.setVisibility(View.GONE);
        centerIconView.setVisibility(View.GONE);
    }

    /** The video waits for a tap: the play button shows. */
    public void showManualStart() {
        centerIconView.setVisibility(View.VISIBLE);
    }

    public void onNetworkAvailable() {
        overlayView.setVisibility(View.GONE);
    }

    /** No network: the cover shows over the video. */
    public void onNetworkUnavailable() {
        overlayView.setVisibility(View.VISIBLE);
    }

    /** The view left the screen: the video pauses. */
    public void onInvisible() {
        videoPlayer.pause();
    }

    public void release() {
        videoPlayer.release();
    }

    public interface PlayStateListener {
        void onStart();
    }
}
