/*
 * Runs the ad paths under Robolectric when the slot loader never gets an ad, so each one ends in
 * its go-on branch. The tests control the outcome through shared statics: consent given before
 * each test, SplashActivity.adShowing, and AdConfigManager.cachedConfig. @After resets all of
 * them. The ad screen is built from the intent that start sends, and the splash is only built,
 * never set up, so only showSplashAd's effects are seen. The last test swaps in a config that
 * records every slot id asked for and counts the listener's dismiss calls across two loads.
 */
package com.dl.leidian.loud.speaker.ui.act;

import com.dl.leidian.loud.Consent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.core.AdConfig2;
import app.download.core.AdConfigManager;
import app.download.core.AdEventListener;
import app.download.core.AdInfo;
import app.download.core.AdLoader;
import app.download.core.Prefs;
import app.download.core.StringHelper;

// Ads on screens: every request goes to the slot loader, which finds no config, no slot or no fill;
// the ad screen and the splash then go on to the next screen, and a loader tries its fallback slot once
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Before
    public void consent() {
        // Consent is saved state shared between tests, so it is given here and forgotten in reset.
        Consent.give();
    }

    @After
    public void reset() {
        SplashActivity.adShowing = false;
        // cachedConfig is the config the slot loader reads; clearing it makes the next test fall
        // back to no config.
        AdConfigManager.cachedConfig = null;
        Consent.forget();
    }

    @Test
    public void adScreenWithNoFillGoesOnToThePages() {
        Application app = RuntimeEnvironment.getApplication();
        // start only sends the intent. The activity is then built from that same intent so its
        // extras reach onCreate.
        AdActivity.start(app);
        Intent opened = shadowOf(app).getNextStartedActivity();

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, opened).setup().get();

        // With no fill, the screen is already finishing by the end of setup and has started the
        // pages host.
        assertTrue(ad.isFinishing());
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(FragPageActivity.class.getName(), next.getComponent().getClassName());
        // The pages host is asked for page 1, read under the same StringHelper key the screen
        // uses.
        assertEquals(1, next.getIntExtra(StringHelper.getString(""), -1));
        // Back is consumed (returns true) even though the screen is finishing.
        assertTrue(ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void splashAdOnALaterRunWithNoFillGoesOn() {
        // Stores false under this flag so that showSplashAd takes the later-run branch.
        Prefs.putBoolean(StringHelper.getString(""), false);
        // get without setup creates the activity but never runs onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();

        SplashActivity.showSplashAd(splash);

        // adShowing is set before the no-fill go-on to MainActivity.
        assertTrue(SplashActivity.adShowing);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loaderAsksTheSlotLoaderForItsSlotThenTheFallbackOnceThenTheScreenGoesOnOnce() {
        List<String> asked = new ArrayList<>();
        // Every getSlot call records its id and returns null, so each lookup finds no slot.
        AdConfigManager.cachedConfig = new AdConfig2() {
            @Override
            public AdPlacementConfig getSlot(String slotId) {
                asked.add(slotId);
                return null;
            }
        };
        AdActivity screen = Robolectric.buildActivity(AdActivity.class).get();
        // A one-element array, so that the anonymous listener can count into it.
        int[] dismissed = {0};
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onAdLoaded(AdInfo ad) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                dismissed[0]++;
            }
        };
        AdLoader loader = new AdLoader();

        // The first load asks for "splash", then tries "fallback" once, and then tells the
        // listener to dismiss exactly once.
        loader.loadAd(screen, "splash", "fallback", new FrameLayout(screen), listener);
        assertEquals(Arrays.asList("splash", "fallback"), asked);
        assertEquals(1, dismissed[0]);

        loader.loadAd(screen, "splash", "fallback", null, listener);
        // The same loader keeps clickCount across calls; after these two loads, one of them with a
        // null container, it reads 3.
        assertEquals(3, loader.clickCount);
        assertEquals(2, dismissed[0]);
        // The loader only calls the listener; it never finishes the screen itself.
        assertFalse(screen.isFinishing());
    }
}
