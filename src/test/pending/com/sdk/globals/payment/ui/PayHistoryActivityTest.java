package com.sdk.globals.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Pay history (job 19): the order list is only for a signed-in user; with nobody signed in (the sign-in
// stand-in signs no one in) the entry sends the user to the login screen instead
@RunWith(RobolectricTestRunner.class)
public class PayHistoryActivityTest {

    @Test
    public void asksForLoginWhenNobodyIsSignedIn() {
        Application app = RuntimeEnvironment.getApplication();

        PayHistoryActivity.start(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
