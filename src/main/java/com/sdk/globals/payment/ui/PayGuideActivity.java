/*
 * Pay guide screen that runs two countdowns from the same stored remaining-offer time. A
 * PayCountdownTimer ticks every second, and a PayGuideCountdown is scheduled with CountdownManager
 * under id 1014. Both are stopped in onDestroy, which relies on onCreate having created them.
 */
package com.sdk.globals.payment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sdk.globals.payment.bean.CreateOrderParams;
import com.sdk.payment.R;

import app.download.core.AdUtils;
import app.download.core.CountdownManager;
import app.download.core.PayCountdownTimer;
import app.download.core.PayGuideCountdown;
import app.download.core.StringHelper;

public class PayGuideActivity extends Activity {
    public TextView minutesText;
    public TextView secondsText;
    public TextView countdownView;
    public CreateOrderParams orderInfo;
    public PayCountdownTimer countdownTimer;
    public PayGuideCountdown guideCountdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_pay_guide);
        minutesText = findViewById(R.id.pay_guide_activity_minutes_tv);
        secondsText = findViewById(R.id.pay_guide_activity_seconds_tv);
        countdownView = findViewById(R.id.pay_guide_activity_countdown_tv);
        // With no stored value, the default is 15 * 60 * 1000 = 900000 ms, fifteen minutes.
        long offerLeft = AdUtils.getLongPref(StringHelper.getString(""), 15 * 60 * 1000L);
        countdownTimer = new PayCountdownTimer(this, offerLeft, 1000L);
        countdownTimer.start();
        guideCountdown = new PayGuideCountdown(this, 1014, offerLeft, 10);
        CountdownManager.Holder.INSTANCE.schedule(guideCountdown);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        // Cancellation goes by id, so it only matches the entry scheduled with guideCountdown's
        // own id.
        CountdownManager.Holder.INSTANCE.cancel(guideCountdown.id);
    }
}
