/*
 * Checks the page host's onCreate and back handling under Robolectric. Each page host is built
 * from the intent that start sent to the application, so the page number travels as an extra. The
 * static MainActivity.isAlive flag chooses whether back starts the main screen, and @After sets it
 * back to false.
 */
package com.dl.leidian.loud.speaker.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The page host of the dial, loop play and fix pages: a start without a known page closes it; back from a
// page opens the main screen only when that is not open already
@RunWith(RobolectricTestRunner.class)
public class FragPageActivityTest {

    /**
     * The shadow of this application records the intents that start sends.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void mainClosed() {
        MainActivity.isAlive = false;
    }

    @Test
    public void startWithoutAKnownPageCloses() {
        // 5 is a page the host does not open: the host finishes during setup and holds no
        // fragment.
        FragPageActivity.start(app, 5);
        FragPageActivity unknown = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(unknown.isFinishing());
        assertNull(unknown.getCurrentFragment());

        // An intent without a page extra closes the host in the same way.
        FragPageActivity none = Robolectric.buildActivity(FragPageActivity.class,
                new Intent(app, FragPageActivity.class)).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void backOpensTheMainScreenOnlyWhenItIsNotOpen() {
        FragPageActivity.start(app, 4);
        FragPageActivity page = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Page 4 is opened, and with isAlive false, back starts MainActivity.
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // With isAlive true, back starts nothing and just finishes.
        MainActivity.isAlive = true;
        FragPageActivity.start(app, 4);
        FragPageActivity again = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        again.onBackPressed();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
