/*
 * Hosts RealTimePlayFrag in a plain FragmentActivity and counts the application's registered
 * receivers to check that the boost slider in its layout adds exactly one while the page is
 * attached and takes it away when the page is removed.
 */
package com.dl.real.time.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Real-time play: nothing in the program opens this page (FragPageActivity has no page number for it; the
// home page's megaphone plays in real time); hosted as a page, it shows the boost slider, which listens for volume
// changes while the page lives and stops listening when the page closes
@RunWith(RobolectricTestRunner.class)
public class RealTimePlayFragTest {

    @Test
    public void pageShowsTheBoostSliderAndClosingItStopsItsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Taking the count before the page is added isolates the slider's receiver from any that
        // the host activity registered.
        int before = shadowOf(app).getRegisteredReceivers().size();
        RealTimePlayFrag page = new RealTimePlayFrag();
        // commitNow runs the transaction synchronously, so the view exists and the receiver is
        // registered before the asserts read them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        VolumeChangeView slider = page.requireView().findViewById(R.id.ld_frag_cycle_play_volume_view);
        assertNotNull(slider.volumeReceiver);
        assertEquals(before + 1, shadowOf(app).getRegisteredReceivers().size());

        // Removing the page destroys its view. The slider's field going back to null and the count
        // returning to its earlier value show that the same receiver was unregistered.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertNull(slider.volumeReceiver);
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
    }
}
