/*
 * Countdown task that ignores the remaining time and, on each tick, shows a counter on the
 * activity's countdown view that climbs and then wraps back to 00.
 */
package app.download.core;

import android.annotation.SuppressLint;

import com.sdk.globals.payment.ui.PayGuideActivity;

public class PayGuideCountdown extends CountdownTask {

        public final PayGuideActivity activity;
        public int tickCount = 0;

        public PayGuideCountdown(PayGuideActivity context, int startCount, long intervalMillis, int millisInFuture) {
            super(startCount, intervalMillis, millisInFuture);
            activity = context;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tickCount++;
            if (tickCount > 100) {
                tickCount = 0;
            }
            // Example: tickCount 7 shows 07 and 42 shows 42; at 100 ten is 10, so the text is 100,
            // and the next tick resets it to 0.
            final int ten = tickCount / 10;
            final int one = tickCount % 10;
            activity.countdownView.setText("" + ten + one);
        }

        @Override
        public void onFinish() {
        }
    }
