/*
 * Handles a click on the VIP guide screen, always updating the VIP shortcut first. If Prefs says
 * the forced page should show, it logs an event, registers a VipGuideReceiver for one action on
 * the application context, stores it on the activity, reports, opens a link and sets a preference
 * flag. Otherwise it starts MainActivity and finishes the guide activity.
 */
package app.download.core;

import android.content.IntentFilter;
import android.view.View;

import com.dl.leidian.loud.speaker.ui.act.MainActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

public class VipGuideClickListener implements View.OnClickListener {

    public final VoiceVipGuideActivity activity;

    public VipGuideClickListener(VoiceVipGuideActivity voiceVipGuideActivity) {
        this.activity = voiceVipGuideActivity;
    }

    @Override
    public void onClick(View view) {
        VoiceVipGuideActivity.updateVipShortcut(activity);
        if (Prefs.shouldShowForcePage()) {
            AnalyticsLogger.logEvent(StringHelper.getString(""), StringHelper.getString(""));
            VoiceVipGuideActivity guideActivity = activity;
            if (guideActivity == null) {
                // throw null raises a NullPointerException when no activity is held.
                throw null;
            }
            VipGuideReceiver vipGuideReceiver = new VipGuideReceiver(guideActivity);
            // Registration uses the application context, so the receiver is not tied to the
            // activity's lifecycle; the activity field keeps the reference to it.
            guideActivity.shortcutReceiver = vipGuideReceiver;
            KotlinChecks.checkNotNullParameter(vipGuideReceiver, StringHelper.getString(""));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringHelper.getString(""));
            AppInitializer.Holder.INSTANCE.application.registerReceiver(vipGuideReceiver, intentFilter);
            ReportManager.getInstance().report(StringHelper.getString(""));
            VoiceVipGuideActivity currentActivity = activity;
            String value = StringHelper.getString("");
            KotlinChecks.checkNotNullParameter(currentActivity, StringHelper.getString(""));
            KotlinChecks.checkNotNullParameter(value, StringHelper.getString(""));
            UserSession.openLink(value);
            Prefs.putBoolean(StringHelper.getString(""), true);
            // Returning here keeps the guide activity open in the forced-page branch.
            return;
        }
        MainActivity.Launcher.start(activity);
        activity.finish();
    }

}
