/*
 * Checks the main screen's double-back exit under Robolectric by setting the time of the last back
 * press through setLastBackPressTime.
 */
package com.dl.leidian.loud.speaker.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dl.leidian.loud.HiddenStringStop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// The main screen is left by pressing back twice within two seconds; a single press only warns
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backLeavesOnlyWhenPressedAgainWithinTwoSeconds() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // Setup stops partway, but get still returns the created screen, which is enough for the
        // back handling.
        HiddenStringStop.of(main::setup); // its audio service's hidden name (MainActivity.kt:95)
        MainActivity screen = main.get();

        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // Setting the last press to 2.5 s ago puts it outside the two-second window, so this press
        // only warns again and restarts the window.
        screen.setLastBackPressTime(System.currentTimeMillis() - 2500);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // This press comes within two seconds of the previous one, so the screen finishes.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
