/*
 * Wraps a banner video in a view that, while attached to a window, polls whether its anchor view
 * is visible and starts or resumes playback when it is. Attach and end-of-temporary-detach
 * callbacks start the poll, and detach and start-of-temporary-detach callbacks stop it. The poll
 * is a self-rescheduling message 1 on the handler, and visibleFlag keeps it to one running loop at
 * a time. On stop the player is either released or paused, depending on releaseOnDetach. playVideo
 * decides between automatic start, forced start and a manual-start button using shouldAutoPlay,
 * which reads the play config first and the ad info second.
 */
package com.kwad.components.ad.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseVideoView;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.video.videoview.VideoPlayerView;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewVisibilityHelper;
import com.kwad.sdk.utils.MessageHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

@SuppressLint("ViewConstructor")
public final class AdVideoPlayView extends BaseVideoView implements MessageHandler.Listener {
    /**
     * Only read by shouldAutoPlay; an instance that is not a KSAdVideoPlayConfigImpl has no
     * effect, and the ad info flags decide.
     */
    public final KsAdVideoPlayConfig playConfig;
    /**
     * When true, visible poll ticks skip playVideo but keep rescheduling; nothing in this class
     * sets it.
     */
    public boolean pendingPlay;
    public final MessageHandler handler = new MessageHandler(this);
    /**
     * True means no poll is running; startCheck flips it to false and stopCheck back to true, so
     * repeated attach or detach callbacks do nothing twice.
     */
    public final AtomicBoolean visibleFlag = new AtomicBoolean(true);
    public boolean releaseOnDetach = true;
    /**
     * The view whose on-screen visibility the poll measures; it defaults to this view.
     */
    public View anchorView = this;

    public AdVideoPlayView(Context context, AdTemplate adTemplate, @NonNull VideoPlayerView videoPlayListener, KsAdVideoPlayConfig videoPlayConfig) {
        super(context, adTemplate, videoPlayListener);
        playConfig = videoPlayConfig;
    }

    /**
     * Acts only when no poll is running, and sends message 1 at once; handleMessage then keeps the
     * loop going.
     */
    private void startCheck() {
        if (visibleFlag.getAndSet(false)) {
            Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
            handler.sendEmptyMessage(1);
        }
    }

    private void stopCheck() {
        if (!visibleFlag.getAndSet(true)) {
            Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
            // Removing every pending message ends the poll loop before the player is released or
            // paused, so no later tick can restart it.
            handler.removeCallbacksAndMessages(null);
            if (releaseOnDetach) {
                release();
            } else {
                videoPlayer.pause();
            }
        }
    }

    /**
     * Config rules are checked before ad info rules. Type 1 plays on any network, type 2 only on
     * Wi-Fi, and type 3 never. Example: type 2 on a cellular connection returns false, so
     * playVideo shows the manual-start button. For any other type, a zero data-flow value falls
     * through to the ad info flags.
     */
    private boolean shouldAutoPlay() {
        KsAdVideoPlayConfig ksAdVideoPlayConfig = playConfig;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            // A non-zero data-flow value picks any network when isDataFlowAutoStart is true, and
            // Wi-Fi only otherwise.
            if (kSAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                return kSAdVideoPlayConfigImpl.isDataFlowAutoStart() ? NetworkUtils.isNetworkConnected(mContext) : NetworkUtils.isWifiConnected(mContext);
            }
        }
        if (AdTemplateChecker.isAutoPlayAnyNetwork(mAdInfo)) {
            return NetworkUtils.isNetworkConnected(mContext);
        }
        if (AdTemplateChecker.isAutoPlayWifiOnly(mAdInfo)) {
            return NetworkUtils.isWifiConnected(mContext);
        }
        return false;
    }

    @Override
    public final void handleMessage(Message message) {
        // The reschedule sits inside this branch, so once manualPlay is set the next tick ends the
        // loop.
        if (!manualPlay && message.what == 1) {
            // Calls onInvisible when the anchor fails the visibility check with threshold 30.
            if (ViewVisibilityHelper.isViewVisible(anchorView, 30)) {
                if (!pendingPlay) {
                    playVideo();
                }
            } else {
                onInvisible();
            }
            // Re-check visibility every 500 ms
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
        startCheck();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
        stopCheck();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
        startCheck();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
        stopCheck();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void playVideo() {
        if (videoPlayer.isIdle()) {
            if (playStateListener != null) {
                playStateListener.onStart();
            }
            // Without a network, the view only reports that the network is unavailable and does
            // not start the player.
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                onNetworkUnavailable();
            } else {
                onNetworkAvailable();
                if (manualPlay || shouldAutoPlay()) {
                    onPlayStarting();
                    videoPlayer.start();
                } else if (forcePlay) {
                    onPlayStarting();
                    videoPlayer.start();
                } else {
                    // Manual-start path: hides the overlay, lays out the centre icon from the
                    // fixed values 60, 60, 13 and -1, and waits for a tap.
                    RelativeLayout.LayoutParams params = UiStringHelper.createRelativeParams(60, 60, 13, -1);
                    overlayView.setVisibility(View.GONE);
                    centerIconView.setLayoutParams(params);
                    showManualStart();
                }
            }
        } else if (videoPlayer.isPaused() || videoPlayer.isCompleted()) {
            onPlayStarting();
            videoPlayer.restart();
        }
    }
}
