/*
 * Runs a once-per-second close countdown for an interstitial ad and reports each tick to a
 * JavaScript callback. createFor picks a close type and duration from the ad info. startCountdown
 * either defers itself until register supplies the callback, or seeds the CountdownTask and posts
 * it to the UI thread. Each tick calls notifyClose, which sends a CloseResult carrying the
 * remaining seconds. At zero, notifyClose also tells the CloseListener. pause and resume only flip
 * a flag that the task reads on its next tick.
 */
package com.kwad.components.ad.insert.autoclose;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.core.webview.jsbridge.JsApiHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class AutoCloseController implements JsApiHandler {

    /**
     * Close-type codes; the chosen one is stored in closeType and echoed in every CloseResult and
     * onAutoClose call.
     */
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_DELAYED_CLOSE = 2;
    public JsCallback callback;
    public CloseListener closeListener;
    public int closeType;
    public CountdownTask countdown = new CountdownTask();
    public int delaySeconds;
    @Nullable
    public Runnable pendingRunnable = null;

    public final class CountdownTask implements Runnable {
        public boolean paused;
        /**
         * -1 means not started; a tick at a negative value does nothing and posts nothing, which
         * ends the loop.
         */
        public int remainingSeconds;

        public CountdownTask() {
            this.paused = false;
            this.remainingSeconds = -1;
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }

        public final void setRemaining(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        // Ticks once a second; while paused it only reschedules itself.
        @Override
        public final void run() {
            String string = StringHelper.getString("");
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            UiStringHelper.appendBooleanAndDecodedString(sb, this.paused, "");
            UiStringHelper.logIntToKwad(sb, this.remainingSeconds, string);
            // While paused, the task keeps polling every second without counting down, so the
            // remaining value freezes until resume.
            if (this.paused) {
                IoUtils.postDelayed(this, null, 1000);
                return;
            }
            int i = this.remainingSeconds;
            // Example: delaySeconds 3 notifies 3, 2, 1 and 0 on successive ticks. Then the count
            // is -1 and nothing more is posted, giving four callbacks over about three seconds.
            if (i >= 0) {
                AutoCloseController.this.notifyClose(i);
                this.remainingSeconds--;
                IoUtils.postDelayed(this, null, 1000);
            }
        }
    }

    @KsJson
    public static class CloseResult extends JsonParsable {
        public int closeType;
        public int status;
    }

    /**
     * Does nothing unless a callback is registered and the value is non-negative, so ticks after
     * onDestroy are dropped.
     */
    private void notifyClose(int i) {
        String tag = StringHelper.getString("");
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendIntAndDecodedTail(sb, i, "");
        Logger2.d(tag, sb.append(this.callback).toString());
        if (i >= 0 && this.callback != null) {
            CloseListener closeListener2 = this.closeListener;
            // The listener fires only on the final zero tick, before the JS callback receives that
            // same zero.
            if (closeListener2 != null && i == 0) {
                closeListener2.onAutoClose(closeType);
            }
            CloseResult closeResult = new CloseResult();
            closeResult.status = i;
            closeResult.closeType = closeType;
            JsCallback jsCallback = this.callback;
            // Re-read after the listener runs, so a callback cleared in the meantime by onDestroy
            // is not invoked.
            if (jsCallback != null) {
                jsCallback.invoke(closeResult);
            }
        }
    }

    @Override
    public final void register(String params, @NonNull JsCallback jsCallback) {
        this.callback = jsCallback;
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            // The callback is now set, so the replayed startCountdown takes its posting branch
            // instead of deferring again.
            runnable.run();
            this.pendingRunnable = null;
        }
    }

    public final void pause() {
        this.countdown.setPaused(true);
    }

    public final void resume() {
        this.countdown.setPaused(false);
    }

    public final void setCloseListener(CloseListener closeListener2) {
        this.closeListener = closeListener2;
    }

    public interface CloseListener {
        void onAutoClose(int i);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    public static void dispatchClose(AutoCloseController autoCloseController, int i) {
        autoCloseController.notifyClose(i);
    }

    @Nullable
    public static AutoCloseController createFor(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (AdTemplateChecker.isInvalid(adInfo)) {
            return null;
        }
        if (AdTemplateChecker.isDelayCloseType(adInfo)) {
            return new AutoCloseController(TYPE_DELAYED_CLOSE, computeCloseDelay(adInfo));
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        if (i > 0) {
            return new AutoCloseController(TYPE_AUTO_CLOSE, i);
        }
        return null;
    }

    /**
     * Example: a config delay of 0 falls back to 60; with autoCloseTime 15 the result is min(60,
     * 15) = 15; with autoCloseTime 0 it stays 60.
     */
    public static int computeCloseDelay(AdInfo adInfo) {
        int closeDelay = InterstitialConfig.getCloseDelay(adInfo);
        if (closeDelay <= 0) {
            closeDelay = 60;
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        if (i > 0) {
            return Math.min(closeDelay, i);
        }
        return closeDelay;
    }

    public final void startCountdown() {
        Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(this.callback).toString());
        // Without a callback the ticks would have nowhere to go, so the start waits for register.
        if (this.callback == null) {
            this.pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseController.this.startCountdown();
                }
            };
        } else {
            this.countdown.setRemaining(this.delaySeconds);
            IoUtils.runOnUiThread(this.countdown);
        }
    }

    public AutoCloseController(int closeType, int delaySeconds) {
        this.closeType = closeType;
        this.delaySeconds = delaySeconds;
    }
}
