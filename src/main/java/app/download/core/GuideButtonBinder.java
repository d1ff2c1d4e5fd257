/*
 * A Runnable that reveals the guide screen's close button and wires its click. It touches views,
 * so it must run on the main thread, and it does nothing when closeButton is null.
 */
package app.download.core;

import android.view.View;

import com.dl.leidian.loud.speaker.ui.act.AdActivity;
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;
import com.dl.leidian.loud.speaker.ui.act.SplashActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;

public class GuideButtonBinder implements Runnable {
    public final VoiceVipGuideActivity activity;

    public GuideButtonBinder(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.closeButton != null) {
            activity.closeButton.setVisibility(View.VISIBLE);
            activity.closeButton.setOnClickListener(view -> {
                ReportManager.getInstance().report(StringHelper.getString(""));
                // After reporting the click, this opens FragPageActivity with 1 when
                // SplashActivity.adShowing is set, and otherwise AdActivity with the application
                // context. The guide activity finishes in both cases.
                if (SplashActivity.adShowing) {
                    FragPageActivity.start(activity, 1);
                } else {
                    AdActivity.start(activity.getApplicationContext());
                }
                activity.finish();
            });
        }
    }
}
