/*
 * Countdown for the payment guide screen. Each tick splits the remaining time into minutes and
 * seconds for the activity's two text views and, while the activity has no order info, saves the
 * remaining milliseconds as a preference.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.sdk.globals.payment.ui.PayGuideActivity;

public class PayCountdownTimer extends CountDownTimer {
    public final PayGuideActivity activity;

    @SuppressLint("")
    @Override
    public void onTick(long millisUntilFinished) {
        // With 125000 ms remaining this gives 125 seconds, shown as minutes 2 and seconds 5, and
        // the 5 takes the prefix.
        long seconds = millisUntilFinished / 1000;
        Logger2.debug(StringHelper.getString("") + seconds / 60
                + StringHelper.getString("") + seconds % 60);
        String minStr = String.valueOf(seconds / 60);
        long sec = seconds % 60;
        String secStr;
        // Single-digit seconds get a prefix
        if (sec < 10)
            secStr = StringHelper.getString("") + sec;
        else
            secStr = String.valueOf(sec);

        activity.minutesText.setText(minStr);
        activity.secondsText.setText(secStr);

        if (activity.orderInfo == null) {
            AdUtils.putLongPref(StringHelper.getString(""), millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {

    }

    public PayCountdownTimer(PayGuideActivity activity, long millisInFuture, long seconds) {
        // The second argument is passed to CountDownTimer as the tick interval in milliseconds.
        super(millisInFuture, seconds);
        this.activity = activity;
    }
}
