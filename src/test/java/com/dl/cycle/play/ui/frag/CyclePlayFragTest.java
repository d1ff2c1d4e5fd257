/*
 * Starts FragPageActivity with 2, then builds it from the recorded intent and expects setup to
 * throw. The root cause must either pass through System.getProperty in FileUtils2's static
 * initializer or be a NoClassDefFoundError naming FileUtils2. The fragment already exists when the
 * throw happens.
 */
package com.dl.cycle.play.ui.frag;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The loop play page: opened as the home tile opens it, its presenter's voice player needs the storage
// helper, whose class can't start: its static field reads a system property under a hidden name (FileUtils2.java:14)
@RunWith(RobolectricTestRunner.class)
public class CyclePlayFragTest {

    @Test
    public void loopPlayPageStopsAtTheStorageHelpersHiddenPropertyName() {
        Application app = RuntimeEnvironment.getApplication();
        FragPageActivity.start(app, 2);
        ActivityController<FragPageActivity> page = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity());
        Throwable stop = null;
        try {
            page.setup();
            fail("the loop play page went past its hidden-string stop");
        } catch (Throwable e) {
            stop = e;
        }
        // Walks to the innermost cause; the second check stops on a throwable that is its own
        // cause.
        while (stop.getCause() != null && stop.getCause() != stop) {
            stop = stop.getCause();
        }
        // a test before this one in the same sandbox may have made the class fail already
        assertTrue(passes(stop, "java.lang.System", "getProperty") && passes(stop, "app.download.core.FileUtils2", "<clinit>")
                || stop instanceof NoClassDefFoundError && stop.getMessage().endsWith("app.download.core.FileUtils2"));
        // The page already holds a CyclePlayFrag although setup did not complete.
        assertTrue(page.get().getCurrentFragment() instanceof CyclePlayFrag);
    }
}
