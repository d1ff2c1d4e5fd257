/*
 * Reacts to splash ad events for one SplashActivity by cancelling and clearing its countdown timer
 * and moving the activity on. A load stops the timer unless the activity is already finishing. An
 * error stops it and calls goNext, a dismiss calls SplashActivity.proceed, and clicks are ignored.
 */
package app.download.core;

import android.os.CountDownTimer;

import com.dl.leidian.loud.speaker.ui.act.SplashActivity;

import org.jetbrains.annotations.Nullable;

public final class SplashAdListener2 implements AdEventListener {
    public final SplashActivity activity;

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
        AppLog.logDebugMessage(StringHelper.getString(""));
        SplashActivity.proceed(this.activity);
    }

    public SplashAdListener2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdLoaded(@Nullable AdInfo adInfo) {
        if (this.activity.isFinishing()) {
            return;
        }
        // Setting the field to null after cancelling lets later callbacks see that the timer is
        // already handled.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            KotlinChecks.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            this.activity.countDownTimer = null;
        }
        AppLog.logDebugMessage(StringHelper.getString(""));
    }

    @Override
    public void onError(@Nullable String message) {
        AppLog.logDebugMessage(StringHelper.getString("") + message);
        // There is no finishing check here, so goNext runs even while the activity is closing.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            KotlinChecks.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            this.activity.countDownTimer = null;
        }
        this.activity.goNext();
    }
}
