/*
 * Calls WebViewActivity.start with an empty and a non-empty address and reads the next started
 * activity from the application's shadow. The empty address starts nothing; the other yields an
 * intent for WebViewActivity.
 */
package com.dl.common.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Web page: the screen is opened only for a page address. The address and the title are put under
// hidden extra names (both ""), so the title takes the address's place; the page then finishes and stops at
// WebViewActivity.java:42 (no web view).
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensOnlyForAnAddress() {
        Application app = RuntimeEnvironment.getApplication();

        WebViewActivity.start(app, "", "title");
        assertNull(shadowOf(app).getNextStartedActivity());

        WebViewActivity.start(app, "https://example.invalid/page", "title");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from an application
        // context rather than an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
