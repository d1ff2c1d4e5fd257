package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dl.leidian.loud.R;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.download.core.SdkGlobals;

// Settings (job 15): signed out, log out and unregister only tell so; signed in, unregister opens its page
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void signOut() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
    }

    @Test
    public void unregisterEntryNeedsASignedInUser() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        activity.findViewById(R.id.act_setting_exit_login).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());

        SdkGlobals.Holder.INSTANCE.userInfo = new UserInfo();
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UnRegisterAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
