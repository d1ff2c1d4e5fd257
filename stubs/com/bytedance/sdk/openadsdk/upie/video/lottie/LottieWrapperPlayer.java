// Stand-in for the ad SDK's animated-material wrapper player: no animation player is bundled, so each call goes to the
// player it wraps.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;

public class LottieWrapperPlayer implements VideoPlayer {
    private final VideoPlayer player;

    public LottieWrapperPlayer(VideoPlayer player, UpieOptions options, RenderView renderView) {
        this.player = player;
        player.setPlayOptions(options);
    }

    @Override
    public void setListener(Listener listener) {
        player.setListener(listener);
    }

    @Override
    public void setVideoConfig(VideoConfig config) {
        player.setVideoConfig(config);
    }

    @Override
    public void setPlayOptions(UpieOptions options) {
        player.setPlayOptions(options);
    }

    @Override
    public void start(boolean autoPlay, long position, boolean muted) {
        player.start(autoPlay, position, muted);
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public void restart() {
        player.restart();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public void setMuted(boolean muted) {
        player.setMuted(muted);
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surface) {
        player.setSurfaceTexture(surface);
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return player.getSurfaceTexture();
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        player.setSurfaceHolder(holder);
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return player.getSurfaceHolder();
    }

    @Override
    public void setSurfaceValid(boolean valid) {
        player.setSurfaceValid(valid);
    }

    @Override
    public void refreshFrame() {
        player.refreshFrame();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return player.isPaused();
    }

    @Override
    public boolean isCompleted() {
        return player.isCompleted();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferCount() {
        return player.getBufferCount();
    }
}
