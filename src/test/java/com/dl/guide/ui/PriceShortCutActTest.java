package com.dl.guide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dl.leidian.loud.speaker.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.core.PaymentState;

// VIP purchase shortcut (job 17): the price shortcut turns the VIP entry on, opens the main screen and closes;
// it makes nobody a VIP (not signed in, nothing paid)
@RunWith(RobolectricTestRunner.class)
public class PriceShortCutActTest {

    @Test
    public void opensMainScreenWithoutGrantingVip() {
        PriceShortCutAct activity = Robolectric.buildActivity(PriceShortCutAct.class).create().get();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PaymentState.isVipEnabled());
        assertFalse(PaymentState.isVip());
    }
}
