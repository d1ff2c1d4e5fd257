/*
 * Countdown that ignores its ticks and, when it runs out, calls SplashActivity.proceed with the
 * held activity.
 */
package app.download.core;

import android.os.CountDownTimer;

import com.dl.leidian.loud.speaker.ui.act.SplashActivity;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Called once when millisInFuture has elapsed, unless cancel() was called first.
        SplashActivity.proceed(this.activity);
    }

    public SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
