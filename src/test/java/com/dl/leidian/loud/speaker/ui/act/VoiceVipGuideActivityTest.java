/*
 * Runs the VIP guide screen under Robolectric. open builds the screen and asserts that setup
 * stopped inside initData, by which point the views and the guide pictures are bound. The click
 * listener on playGuideBg moves guideIndex forward. Past the last picture, the screen either
 * starts MainActivity and finishes, or, when AdConfigManager2.config is set, hides the pictures
 * and arms playGuideBtn. VipGuideClickListener is called directly on playGuideBtn, and its effect
 * on dynamic shortcuts depends on the global user's VIP status. @After clears the config, the user
 * and consent.
 */
package com.dl.leidian.loud.speaker.ui.act;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.dl.leidian.loud.Consent;
import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.UserInfo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.download.core.AdConfigManager2;
import app.download.core.Prefs;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;
import app.download.core.VipGuideClickListener;

// VIP guide: each tap shows the next of the three guide pictures; after the last, the guide goes on to
// the main screen, unless the server's config asks for the VIP page, which then shows its video and its next
// button in place of the pictures (the screen's set-up stops at its hidden status bar colour,
// VoiceVipGuideActivity.java:124, after its pictures are bound); its next button takes the price shortcut off
// for a VIP only
@RunWith(RobolectricTestRunner.class)
public class VoiceVipGuideActivityTest {

    @After
    public void reset() {
        AdConfigManager2.config = null;
        // The user is static, and the second test signs in a VIP.
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        // the shortcut flag shares its hidden key with the saved consent
        Consent.forget();
    }

    /**
     * Each open stops in initData, and asserting that keeps every test starting from the same
     * point of setup.
     */
    private static VoiceVipGuideActivity open() {
        ActivityController<VoiceVipGuideActivity> controller = Robolectric.buildActivity(VoiceVipGuideActivity.class);
        Throwable stop = HiddenStringStop.of(controller::setup);
        assertTrue(passes(stop, VoiceVipGuideActivity.class.getName(), "initData"));
        return controller.get();
    }

    @Test
    public void lastGuidePictureGoesOnToTheMainScreenUnlessTheVipPageIsAskedFor() {
        VoiceVipGuideActivity guide = open();
        guide.playGuideBg.performClick();
        guide.playGuideBg.performClick();
        // Two taps reach guideIndex 2, the last picture, and still start nothing.
        assertEquals(2, guide.guideIndex);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // The third tap goes past the last picture, opens MainActivity and finishes the guide.
        guide.playGuideBg.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Even a default-built config switches the last tap to the VIP page: nothing starts, the
        // pictures are hidden and the next button gets its listener.
        AdConfigManager2.config = new ServerCommonConfig();
        VoiceVipGuideActivity forced = open();
        for (int i = 0; i < 3; i++) {
            forced.playGuideBg.performClick();
        }
        assertNull(shadowOf(forced).getNextStartedActivity());
        assertFalse(forced.isFinishing());
        assertEquals(View.GONE, forced.playGuideBg.getVisibility());
        assertTrue(forced.playGuideBtn.hasOnClickListeners());
    }

    @Test
    public void nextButtonTakesTheShortcutsOffForAVipOnly() {
        // Robolectric's ShortcutManager is given one dynamic shortcut, so that its removal can be
        // counted.
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        shortcuts.setDynamicShortcuts(List.of(new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "price")
                .setShortLabel("9.9").setIntent(new Intent(Intent.ACTION_VIEW)).build()));
        // the flag that the price shortcut was added (saved under a hidden key)
        Prefs.putBoolean(StringHelper.getString(""), true);

        // Not a VIP: the next button keeps the shortcut and still opens MainActivity.
        VoiceVipGuideActivity guide = open();
        new VipGuideClickListener(guide).onClick(guide.playGuideBtn);
        assertEquals(1, shortcuts.getDynamicShortcuts().size());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        UserInfo.VipInfo vip = new UserInfo.VipInfo();
        vip.setVipType(1);
        UserInfo user = new UserInfo();
        user.setVipInfo(vip);
        // With a VIP signed in, the same click removes every dynamic shortcut and finishes the
        // guide.
        SdkGlobals.Holder.INSTANCE.userInfo = user;
        VoiceVipGuideActivity vipGuide = open();
        new VipGuideClickListener(vipGuide).onClick(vipGuide.playGuideBtn);
        assertEquals(0, shortcuts.getDynamicShortcuts().size());
        assertTrue(vipGuide.isFinishing());
    }
}
