/*
 * Picks and builds a video player: a HardwarePlayer when forcing is on (flag or debug build), the
 * caller allows hardware decoding and initialization reports true; otherwise a SystemPlayer. The
 * choice is stored in shared static state, any throwable during construction falls back to
 * SystemPlayer, and the decision inputs are then packed into one int that is reported only when it
 * differs from the last one.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.debug.FrameworkDebugConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportEvent;
import com.kwad.sdk.core.report.Reporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.PlayerStateEncoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public final class PlayerSelector {
    public static int lastReportedState = -1;
    /**
     * Set on the first caught construction failure so only that failure is sent to the exception
     * reporter.
     */
    public static boolean reportedError = false;
    public static AtomicBoolean initialized = null;
    /**
     * Set by createPlayer: 2 for HardwarePlayer, 1 for SystemPlayer, including the fallback path.
     */
    public static int playerType;
    public static final AtomicBoolean initOnce = new AtomicBoolean(false);
    public static final AtomicBoolean forcedFlag = new AtomicBoolean(false);

    public static boolean isForced() {
        return forcedFlag.get() || FrameworkDebugConfig.isDebug;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isInitialized() {
        // Lazily creates the flag holding true on first call; later calls return whatever it
        // holds.
        if (initialized == null) {
            initialized = new AtomicBoolean(true);
        }
        return initialized.get();
    }

    public static PlayerHandle createPlayer(@NonNull Context context, boolean isLive, boolean allowHwDecode, boolean allowSwFallback, int liveBufferSize) {
        VideoPlayer videoPlayer;
        boolean playerError = false;
        try {
            // All three conditions must hold; if any is false the system player is used.
            if (isForced() && allowHwDecode && isInitialized()) {
                Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
                HardwarePlayer hardwarePlayer = new HardwarePlayer(liveBufferSize);
                videoPlayer = hardwarePlayer;
                playerType = 2;
                hardwarePlayer.setLiveMode(isLive);
            } else {
                Logger2.i(StringHelper.getString(""), StringHelper.getString(""));
                videoPlayer = new SystemPlayer();
                playerType = 1;
            }
        } catch (Throwable e) {
            Logger2.e(StringHelper.getString(""), StringHelper.getString(""), e);
            // Logging happens on every failure, but reporting happens only once per process.
            if (!reportedError) {
                reportedError = true;
                ServiceProvider.reportSdkCaughtException(e);
            }
            videoPlayer = new SystemPlayer();
            playerType = 1;
            playerError = true;
        }
        // Looks up the service twice and checks it for null before asking whether it is attached.
        boolean contextAttached = ServiceProvider.get(AppContextService.class) != null && ServiceProvider.get(AppContextService.class).isAttached();
        int a = PlayerStateEncoder.encode(isForced(), contextAttached, allowHwDecode, isInitialized(), playerError, allowSwFallback, videoPlayer.getMediaPlayerType());
        Logger2.log(StringHelper.getString(""), StringHelper.getString("") + Integer.toBinaryString(a));
        // Repeated calls with identical inputs produce the same state, so only the first of them
        // is reported.
        if (lastReportedState != a) {
            lastReportedState = a;
            reportState(a);
        }
        return videoPlayer;
    }

    public static void reportState(int state) {
        ReportEvent reportEvent = new ReportEvent(10212L);
        reportEvent.playerStatus = state;
        Reporter.report(reportEvent);
    }
}
