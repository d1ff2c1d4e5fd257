package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dl.leidian.loud.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Unregister account (job 16): the button works only after the ten second countdown; unregistering
// while signed out is refused with a notice and the page stays (its loading dialog stops at a hidden
// service name, LoadingDialog.java:43)
@RunWith(RobolectricTestRunner.class)
public class UnRegisterAccountActivityTest {

    @Test
    public void countdownThenSignedOutUnregisterIsRefused() {
        UnRegisterAccountActivity activity = Robolectric.buildActivity(UnRegisterAccountActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.act_unregister_btn).hasOnClickListeners());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(activity.findViewById(R.id.act_unregister_btn).hasOnClickListeners());

        UnRegisterAccountActivity.doUnregister(activity);
        try {
            // the loading dialog asks for the window service by its hidden name
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            fail("the loading dialog went past its hidden service name");
        } catch (NullPointerException stop) {
            assertEquals("createAndShow", stop.getStackTrace()[0].getMethodName());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }
}
