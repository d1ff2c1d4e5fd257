/*
 * Handles a broadcast sent while the VIP guide activity is open. If a splash ad is showing, it
 * opens FragPageActivity page 1. Otherwise it starts AdActivity and unregisters the activity's
 * shortcut receiver. In every case the guide activity finishes.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dl.leidian.loud.speaker.ui.act.AdActivity;
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;
import com.dl.leidian.loud.speaker.ui.act.SplashActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

public class VipGuideReceiver extends BroadcastReceiver {

    public final VoiceVipGuideActivity activity;

    public VipGuideReceiver(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.logDebugMessage(StringHelper.getString(""));
        if (SplashActivity.adShowing) {
                FragPageActivity.start(activity, 1);

        } else {
            AdActivity.start(activity.getApplicationContext());
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; such errors are swallowed so finish still runs.
            try {
                AppInitializer.Holder.INSTANCE.application
                        .unregisterReceiver(activity.shortcutReceiver);
            } catch (Throwable t) {
            }
        }
        // Runs on both branches, so the guide activity always closes after the broadcast.
        activity.finish();

    }
}
