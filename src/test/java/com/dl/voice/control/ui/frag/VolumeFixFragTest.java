/*
 * Opens FragPageActivity as page 4 and checks VolumeFixFrag in two ways: the button click, which
 * is traced by the stack it throws, and the return path, which is driven by stepping the
 * activity's lifecycle by hand. pendingResult links the two: it is set by the confirm dialog's
 * button and read when the page comes back.
 */
package com.dl.voice.control.ui.frag;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The volume fix page: its fix button asks first, and that confirm dialog stops at its hidden colour
// (CommonTipsDialog.java:36); coming back after a fix, the page asks for the result once
@RunWith(RobolectricTestRunner.class)
public class VolumeFixFragTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the ActivityController rather than the activity, so the lifecycle test can step the
     * page through pause, stop and restart itself.
     */
    private ActivityController<FragPageActivity> openFixPage() {
        FragPageActivity.start(app, 4);
        return Robolectric.buildActivity(FragPageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void fixButtonStopsAtItsConfirmDialog() {
        FragPageActivity page = openFixPage().get();
        VolumeFixFrag fix = (VolumeFixFrag) page.getCurrentFragment();
        assertTrue(fix.isVisible());

        // The stack runs from the click through VolumeFixRunnable.run into the CommonTipsDialog
        // constructor and Color.parseColor. Because the throw comes before show, no dialog exists
        // and pendingResult stays false.
        Throwable stop = HiddenStringStop.of(() -> page.findViewById(R.id.ld_frag_volume_fix_btn).performClick());
        assertTrue(passes(stop, "android.graphics.Color", "parseColor"));
        assertTrue(passes(stop, "app.download.core.CommonTipsDialog", "<init>"));
        assertTrue(passes(stop, "app.download.core.VolumeFixRunnable", "run"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(fix.pendingResult);

        // its layout as CommonTipsDialog.updateButtons leaves it with no left text: the confirm button stays
        View tips = LayoutInflater.from(page).inflate(R.layout.dialog_layout_common_tips, null);
        tips.findViewById(R.id.dialog_common_right_btn_right).setVisibility(View.GONE);
        for (View v = tips.findViewById(R.id.dialog_common_right_btn); v != tips; v = (View) v.getParent()) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
    }

    @Test
    public void comingBackAfterAFixAsksForTheResultOnce() {
        ActivityController<FragPageActivity> page = openFixPage();
        VolumeFixFrag fix = (VolumeFixFrag) page.get().getCurrentFragment();
        // A plain round trip with pendingResult false passes through restart without building the
        // dialog.
        page.pause().stop().restart().start().resume();

        fix.pendingResult = true; // as the confirm dialog's fix button sets it
        page.pause().stop();
        // Only with pendingResult set does onRestart reach the dialog constructor, and cancelled
        // reads true after the throw.
        Throwable stop = HiddenStringStop.of(page::restart);
        assertTrue(passes(stop, "app.download.core.CommonTipsDialog", "<init>"));
        assertTrue(passes(stop, "com.dl.leidian.loud.speaker.ui.act.FragPageActivity", "onRestart"));
        assertTrue(fix.cancelled);

        // A second restart after the stop returns normally, which is how the test shows the result
        // is asked for only once.
        page.start().resume().pause().stop().restart();
    }
}
