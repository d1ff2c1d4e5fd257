/*
 * Advances a splash screen's progress bar once per countdown tick: each tick increments the shared
 * counter and, if the bar is found, shows the new count as its progress.
 */
package app.download.core;

import android.widget.ProgressBar;

import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.ui.act.SplashActivity;

public final class SplashProgressTask extends CountdownTask {
    public final SplashActivity activity;
    public final IntWrapper counter;

    @Override
    public void onStart() {
    }

    @Override
    public void onTick(long tickRemaining) {
        // tickRemaining is unused; the progress is the tick count kept in IntWrapper, whose value
        // outlives this task.
        ++counter.element;
        ProgressBar pb = (ProgressBar) activity.findViewById(R.id.act_main_pb);
        // findViewById returns null when the activity's layout has no such view, so the update is
        // skipped.
        if (pb != null) {
            pb.setProgress(counter.element);
        }
    }

    public SplashProgressTask(SplashActivity activity, IntWrapper counter, int progress, long totalMillis, int tickInterval) {
        super(progress, totalMillis, tickInterval);
        this.activity = activity;
        this.counter = counter;
    }
}
