/*
 * Opens the about-us screen, checks the version text it shows, and clicks two entries, reading the
 * application's record of started activities after each click.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dl.leidian.loud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// About us: shows the app's version; the contact entry opens the browser, the agreement links
// stop at their hidden addresses (WebViewActivity.start ignores an empty url)
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionAndOpensContact() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The expected text is the version string that this test build reports.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.act_about_us_app_version)).getText().toString());

        activity.findViewById(R.id.act_about_us_app_privacy).performClick();
        // The privacy entry queues no start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        activity.findViewById(R.id.act_about_us_contact).performClick();
        // The contact entry queues a start.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
