/*
 * Four receiver tests. The manifest's connectivity receivers are found by package query and fired.
 * The VIP guide is set up until it throws, then its next button is clicked and its broadcast sent.
 * A shortcut is added through ShortcutManager and ShortcutReceiver is fired by component. The
 * volume view's registration is checked before and after unregister. Consent is given before every
 * test and withdrawn, with the ad config, after it.
 */
package app.download.core;

import com.dl.leidian.loud.Consent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;
import com.dl.leidian.loud.speaker.ui.act.AdActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;
import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Receivers and shortcuts: the manifest's connectivity receivers and the VIP guide's receiver
// (registered by the guide's next button) act on their broadcasts; the shortcut receiver clears the
// dynamic shortcuts, which the app cannot add itself: their id is hidden (AppShortcutsKt.java:37-38);
// the volume view registers its volume receiver under a hidden action and takes it off again
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Before
    public void consent() {
        Consent.give();
    }

    /**
     * Walks the throwable and each cause and returns true as soon as any stack frame is in the
     * named class and method. The tests use it to see where a call stopped without relying on
     * exception messages.
     */
    private static boolean passes(Throwable e, String className, String method) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void reset() {
        AdConfigManager2.config = null;
        Consent.forget();
    }

    @Test
    public void connectivityChangeReachesBothManifestReceiversAndEachQueuesAReport() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        List<String> receivers = new ArrayList<>();
        // Lists every manifest receiver that resolves for the action. Sorting makes the comparison
        // independent of the query's order.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(change, 0)) {
            receivers.add(info.activityInfo.name);
        }
        Collections.sort(receivers);
        assertEquals(List.of(ConnectivityReceiver.class.getName(), NetworkReceiver.class.getName()), receivers);

        // The count is read before the send, so reports left by earlier tests don't matter. The
        // two receivers must add two between them.
        int queued = ReportManager.getInstance().pending.size();
        app.sendBroadcast(change);
        // Broadcasts are delivered on the main looper, so it is drained before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(queued + 2, ReportManager.getInstance().pending.size());
    }

    @Test
    public void vipGuideNextButtonRegistersTheReceiverWhoseBroadcastOpensTheAdScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty ServerCommonConfig is installed for the guide, and reset sets it back to null.
        AdConfigManager2.config = new ServerCommonConfig();
        ActivityController<VoiceVipGuideActivity> controller = Robolectric.buildActivity(VoiceVipGuideActivity.class);
        try {
            // setup is expected to throw from Color.parseColor inside initData. The activity
            // object still exists, so controller.get() can be used after the catch.
            controller.setup();
            fail("the VIP guide went past its hidden status bar colour");
        } catch (RuntimeException stop) {
            assertTrue(passes(stop, "android.graphics.Color", "parseColor"));
            assertTrue(passes(stop, VoiceVipGuideActivity.class.getName(), "initData"));
        }
        VoiceVipGuideActivity guide = controller.get();

        // The click listener is built by hand around the guide and clicked with its button. That
        // click registers the guide's shortcutReceiver.
        new VipGuideClickListener(guide).onClick(guide.playGuideBtn);
        assertTrue(guide.shortcutReceiver instanceof VipGuideReceiver);
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(StringHelper.getString(""))).size());

        app.sendBroadcast(new Intent(StringHelper.getString("")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
        Intent next;
        List<String> opened = new ArrayList<>();
        // Drains every activity start the application recorded, since the ad screen need not be
        // the first.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(AdActivity.class.getName()));
    }

    @Test
    public void shortcutBroadcastClearsTheDynamicShortcutsThatTheAppCannotAdd() {
        Application app = RuntimeEnvironment.getApplication();
        // addDynamicShortcut is expected to throw from inside itself, so the shortcut is then
        // added straight through ShortcutManager.
        try {
            AppShortcutsKt.addDynamicShortcut(app, "9.9");
            fail("the price shortcut went past its hidden id");
        } catch (IllegalArgumentException stop) {
            assertTrue(passes(stop, AppShortcutsKt.class.getName(), "addDynamicShortcut"));
        }
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        shortcuts.setDynamicShortcuts(List.of(new ShortcutInfo.Builder(app, "price")
                .setShortLabel("9.9").setIntent(new Intent(Intent.ACTION_VIEW)).build()));

        // An explicit component intent reaches ShortcutReceiver without any action.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, ShortcutReceiver.class)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shortcuts.getDynamicShortcuts().size());
    }

    @Test
    public void volumeViewRegistersItsVolumeReceiverUntilItUnregisters() {
        Application app = RuntimeEnvironment.getApplication();
        Intent volumeChanged = new Intent(StringHelper.getString(""));
        VolumeChangeView view = new VolumeChangeView(app);
        // The receiver already exists and is registered right after construction, before the test
        // calls anything on the view.
        assertTrue(view.volumeReceiver instanceof VolumeKeyReceiver);
        assertEquals(List.of(view.volumeReceiver), shadowOf(app).getReceiversForIntent(volumeChanged));

        // the audio service is looked up by a hidden name (VolumeChangeView.java:37): the volume reads 0
        app.sendBroadcast(volumeChanged);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.volume);

        view.unregister();
        assertTrue(shadowOf(app).getReceiversForIntent(volumeChanged).isEmpty());
    }
}
