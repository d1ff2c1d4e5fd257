/*
 * Exercises PaymentState.isVip, UserSession.updateVipType and both runWhenReady entry points. They
 * run against a user built by signIn and a ServerCommonConfig. signOut clears both after each
 * test, so no user or config reaches the next one.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The VIP checks that the paid features and the ads rest on: a VIP is one whose VIP type is lifetime,
// or whose open time plus valid days is not past; a purchase extends the days by its period; a paid action runs
// at once for a VIP and sends anyone else to the VIP guide; a VIP feature runs for a VIP, or for anyone once the
// server's config turns the VIP off
@RunWith(RobolectricTestRunner.class)
public class VipChecksTest {

    /**
     * Kept as a long so that products such as 32 * DAY = 2,764,800,000 ms don't overflow int.
     */
    private static final long DAY = 86400 * 1000L;

    @After
    public void signOut() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        AdConfigManager2.config = null;
    }

    /**
     * Replaces the global user with one holding a VipInfo of the given type, open time and days.
     * It returns that VipInfo so a test can read what later calls change in place.
     */
    private static UserInfo.VipInfo signIn(int vipType, long openTime, int validDays) {
        UserInfo.VipInfo vip = new UserInfo.VipInfo();
        vip.setVipType(vipType);
        vip.setVipOpenTime(openTime);
        vip.setVipValidDays(validDays);
        UserInfo user = new UserInfo();
        user.setUserId("12345678");
        user.setVipInfo(vip);
        SdkGlobals.Holder.INSTANCE.userInfo = user;
        return vip;
    }

    @Test
    public void vipIsLifetimeOrWithinItsValidDays() {
        assertFalse(PaymentState.isVip());
        long now = System.currentTimeMillis();
        // Type 0 is not a VIP even with 365 valid days starting now.
        signIn(0, now, 365);
        assertFalse(PaymentState.isVip());
        // Type 1 needs no open time and no days, and the ad skip follows it.
        signIn(1, 0, 0);
        assertTrue(PaymentState.isVip());
        assertTrue(AdConfigManager2.shouldSkipAds());
        // Opened 30 days ago with 31 days, the period ends a day from now, so this is a VIP.
        // Opened 32 days ago, it ended a day ago, so the next user is not.
        signIn(2, now - 30 * DAY, 31);
        assertTrue(PaymentState.isVip());
        signIn(3, now - 32 * DAY, 31);
        assertFalse(PaymentState.isVip());
    }

    // the new VIP record's upload stops at its file helper's hidden property name (FileStorage.java:119)
    private static void purchase(int vipType) {
        // updateVipType is expected to change the VipInfo and then throw a LinkageError from
        // AdUtils.uploadFile. Catching it lets the tests read the changes made before the throw.
        try {
            UserSession.updateVipType(vipType);
            fail("the VIP record's upload went past its hidden property name");
        } catch (LinkageError stop) {
            assertTrue(stop.toString(), passes(stop, "app.download.core.AdUtils", "uploadFile"));
        }
    }

    @Test
    public void purchaseExtendsTheValidDaysByItsPeriod() {
        UserInfo.VipInfo vip = signIn(0, 0, 0);
        // Type 2 from nothing gives 365 days and sets an open time.
        purchase(2);
        assertEquals(2, vip.getVipType());
        assertEquals(365, vip.getVipValidDays());
        assertTrue(vip.getVipOpenTime() > 0);
        long opened = vip.getVipOpenTime();

        // Type 3 adds its 31 days to the 365 already there, giving 396, and keeps the first open
        // time.
        purchase(3);
        assertEquals(365 + 31, vip.getVipValidDays());
        assertEquals(opened, vip.getVipOpenTime());
        // Type 1 sets 99999 days, and type 0 sets 0, which ends VIP status.
        purchase(1);
        assertEquals(99999, vip.getVipValidDays());
        purchase(0);
        assertEquals(0, vip.getVipValidDays());
        assertFalse(PaymentState.isVip());
    }

    @Test
    public void paidActionRunsForAVipAndOpensTheGuideForOthers() {
        Activity resumed = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ran = {0};
        // With no user, the action is held back and the guide is started from the resumed
        // activity.
        ReadyRunner.runWhenReady(() -> ran[0]++);
        assertEquals(0, ran[0]);
        assertEquals(VoiceVipGuideActivity.class.getName(),
                shadowOf(resumed).getNextStartedActivity().getComponent().getClassName());

        signIn(1, 0, 0);
        ReadyRunner.runWhenReady(() -> ran[0]++);
        assertEquals(1, ran[0]);
        assertNull(shadowOf(resumed).getNextStartedActivity());
    }

    @Test
    public void vipFeatureRunsForAVipOrWhenTheServerTurnsTheVipOff() {
        int[] ran = {0};
        runWhenReady.runWhenReady(() -> ran[0]++);
        assertEquals(0, ran[0]);
        // Without a user the feature doesn't run and one toast is shown.
        assertEquals(1, ShadowToast.shownToastCount());

        // Type 3 opened now with 31 days is still inside its period.
        signIn(3, System.currentTimeMillis(), 31);
        runWhenReady.runWhenReady(() -> ran[0]++);
        assertEquals(1, ran[0]);

        SdkGlobals.Holder.INSTANCE.userInfo = null;
        ServerCommonConfig vipOff = new ServerCommonConfig();
        // With vipOpen 0 and no user the feature runs. The toast count stays 1, so no new toast
        // was shown.
        vipOff.vipOpen = 0;
        AdConfigManager2.config = vipOff;
        runWhenReady.runWhenReady(() -> ran[0]++);
        assertEquals(2, ran[0]);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
