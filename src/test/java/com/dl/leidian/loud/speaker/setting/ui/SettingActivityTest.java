/*
 * Drives the settings screen under Robolectric through two pieces of shared static state: the
 * global user in SdkGlobals.Holder.INSTANCE.userInfo and the saved consent. The @After step resets
 * both so that one test's sign-in never reaches the next. The first test tells the signed-out and
 * signed-in branches apart by counting toasts and reading the next started activity. The second
 * saves a VIP user and runs the log-out click up to the point where it throws. It then calls the
 * confirm handler directly and checks that both the live session and the stored copy are empty.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dl.leidian.loud.Consent;
import com.dl.leidian.loud.HiddenStringStop;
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
import app.download.core.SettingClickHandler;
import app.download.core.UserSession;
import app.download.core.VipLoginPresenter;

// Settings: signed out, log out and unregister only tell so; signed in, unregister opens its page, and log
// out asks first (its dialog stops at a hidden colour, CommonTipsDialog.java:36); confirmed, the saved user is gone
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void signOut() {
        // userInfo is a static field on a singleton, so a user set here would still be signed in
        // for any later test unless it is cleared.
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        Consent.forget();
    }

    @Test
    public void unregisterEntryNeedsASignedInUser() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        activity.findViewById(R.id.act_setting_exit_login).performClick();
        // Signed out, neither click starts an activity; each shows one toast, so the count is 2.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());

        // The user is set after setup and the click still sees it, so the entry reads the global
        // user at click time, not when the screen is created.
        SdkGlobals.Holder.INSTANCE.userInfo = new UserInfo();
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UnRegisterAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void confirmedLogOutForgetsTheSavedUser() {
        Consent.give();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        VipLoginPresenter.saveVipInfo("12345678", new UserInfo.VipInfo(), "");
        // HiddenStringStop.of runs the click and hands back what it threw; the check below asserts
        // that the stack passes through the dialog's constructor.
        Throwable stop = HiddenStringStop.of(() -> activity.findViewById(R.id.act_setting_exit_login).performClick());
        assertTrue(passes(stop, "app.download.core.CommonTipsDialog", "<init>"));
        // The user is still saved, because only building the confirm dialog does not log anybody
        // out.
        assertNotNull(UserSession.getUserInfo());

        // the dialog's confirm button
        new SettingClickHandler(activity).onRightClick();

        assertNull(UserSession.getUserInfo());
        // Setting a global user again and still getting null from loadUserInfo shows that the
        // confirm also cleared the stored copy, not just the session in memory.
        SdkGlobals.Holder.INSTANCE.userInfo = new UserInfo();
        assertNull(UserSession.loadUserInfo());
    }
}
