/*
 * Opens, logs an analytics event, turns VIP on through PaymentState, starts MainActivity, hands a
 * string from StringHelper to UserSession.openLink, and finishes without setting any content view
 * of its own.
 */
package com.dl.guide.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dl.leidian.loud.speaker.ui.act.MainActivity;

import app.download.core.AnalyticsLogger;
import app.download.core.KotlinChecks;
import app.download.core.PaymentState;
import app.download.core.StringHelper;
import app.download.core.UserSession;

public class PriceShortCutAct extends Activity {
    public PriceShortCutAct() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.onEvent(StringHelper.getString(""));
        PaymentState.setVipEnabled(true);
        MainActivity.Launcher.start(this);
        String sessionValue = StringHelper.getString("");
        KotlinChecks.checkNotNullParameter(this, StringHelper.getString(""));
        KotlinChecks.checkNotNullParameter(sessionValue, StringHelper.getString(""));
        UserSession.openLink(sessionValue);
        // Finishing last closes this activity only after MainActivity has been started and the
        // link handed off.
        this.finish();
    }
}
