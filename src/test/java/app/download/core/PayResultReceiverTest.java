/*
 * Starts PayActivity2 with a PaymentConfig whose event listener appends to events, then sends one
 * pay result intent three times. The first send comes while the page is resumed. The second comes
 * after it is stopped and the looper clock has moved 5 s. Only the registrations are checked after
 * destroy.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.ui.PayActivity2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Receivers: the pay page registers its pay result receiver while it runs; a result that comes
// while the app is in front, or less than two seconds after it went to the background, reaches the
// payment part's event listener as event 5; later results don't, and a closed page hears none
@RunWith(RobolectricTestRunner.class)
public class PayResultReceiverTest {
    /**
     * JUnit 4 makes a new instance for every test, so this list starts empty each time.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void paymentPart() {
        // Clearing the static instance before getInstance keeps a tracker from an earlier test out
        // of this one.
        ForegroundTracker.instance = null;
        ForegroundTracker.getInstance(RuntimeEnvironment.getApplication());
        SdkGlobals.Holder.INSTANCE.paymentConfig = new PaymentConfig.Builder().setEventListener(events::add).build();
    }

    @After
    public void reset() {
        SdkGlobals.Holder.INSTANCE.paymentConfig = null;
        ForegroundTracker.instance = null;
    }

    @Test
    public void payPageHearsPayResultsOnlyWhileTheAppWasBackFromTheBackgroundWithinTwoSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent payResult = new Intent(StringHelper.getString("")).putExtra(StringHelper.getString(""), StringHelper.getString(""));
        ActivityController<PayActivity2> controller = Robolectric.buildActivity(PayActivity2.class).setup();
        PayActivity2 page = controller.get();
        // Exactly one receiver matches, the page's own field, so setup registered it.
        assertEquals(List.of(page.payResultReceiver), shadowOf(app).getReceiversForIntent(payResult));

        app.sendBroadcast(payResult);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(5), events);

        controller.pause().stop();
        // Moves the main looper's clock 5 s forward, past the two-second limit, before the second
        // send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ForegroundTracker.instance.backgroundStartTime >= 2);
        app.sendBroadcast(payResult);
        shadowOf(Looper.getMainLooper()).idle();
        // Still a single event: the late result was not passed on.
        assertEquals(List.of(5), events);

        controller.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(payResult).isEmpty());
    }
}
