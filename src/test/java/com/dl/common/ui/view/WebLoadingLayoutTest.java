/*
 * Puts a WebLoadingLayout into a resumed activity's content and calls closePage on a JsBridge2
 * built from that layout. The activity must be finishing afterwards.
 */
package com.dl.common.ui.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.core.JsBridge2;

// Web page: the loading page's closePage call closes the screen that shows it
@RunWith(RobolectricTestRunner.class)
public class WebLoadingLayoutTest {

    @Test
    public void closePageFinishesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebLoadingLayout loading = new WebLoadingLayout(activity);
        activity.setContentView(loading);
        // Checked first, so the later true can only come from closePage.
        assertFalse(activity.isFinishing());

        new JsBridge2(loading).closePage();

        assertTrue(activity.isFinishing());
    }
}
