/*
 * Exercises the unregister page, whose button listener is attached only when a countdown posted on
 * the main looper runs out. The tests move Robolectric's paused main looper clock forward with
 * idleFor so that posted ticks and delayed tasks run at known times. Signed out, doUnregister
 * shows a loading dialog from a posted task and then a refusal toast. Signed in with a payment
 * config, doUnregister reaches the upload synchronously. The two answer callbacks of
 * UnregisterPresenter are then driven by hand to see which one closes the page, and when. The
 * @After step clears the two static globals the tests set.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dl.leidian.loud.R;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.core.SdkGlobals;
import app.download.core.UnregisterPresenter;

// Unregister account: the button works only after the ten second countdown; unregistering
// while signed out is refused with a notice and the page stays (its loading dialog stops at a hidden
// service name, LoadingDialog.java:43); signed in, the account's record is uploaded (its client stops at the hidden
// storage region, UploadClientProvider.java:24), and only the upload's success closes the page, two seconds later
@RunWith(RobolectricTestRunner.class)
public class UnRegisterAccountActivityTest {

    @Test
    public void countdownThenSignedOutUnregisterIsRefused() {
        UnRegisterAccountActivity activity = Robolectric.buildActivity(UnRegisterAccountActivity.class).setup().get();
        // Right after setup there is no click listener yet.
        assertFalse(activity.findViewById(R.id.act_unregister_btn).hasOnClickListeners());

        // idleFor runs every task posted up to that time; 11 seconds is just past the countdown,
        // so its final tick has attached the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(activity.findViewById(R.id.act_unregister_btn).hasOnClickListeners());

        UnRegisterAccountActivity.doUnregister(activity);
        // The loading dialog is shown from a posted task, so its NullPointerException only comes
        // out once the looper runs, with createAndShow as the top frame.
        try {
            // the loading dialog asks for the window service by its hidden name
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            fail("the loading dialog went past its hidden service name");
        } catch (NullPointerException stop) {
            assertEquals("createAndShow", stop.getStackTrace()[0].getMethodName());
        }
        // Idling on lets the refusal run: exactly one toast, and the page does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @After
    public void signOut() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        // paymentConfig is reset as well, because the second test sets it and it is just as static
        // as the user.
        SdkGlobals.Holder.INSTANCE.paymentConfig = null;
    }

    @Test
    public void signedInUnregisterUploadsTheUsersRecordAndClosesThePageOnlyOnSuccess() {
        UnRegisterAccountActivity activity = Robolectric.buildActivity(UnRegisterAccountActivity.class).setup().get();
        // With a default-built payment config and any user, doUnregister goes straight to the
        // upload and throws synchronously inside the DownloadRequest constructor that
        // uploadUserFile calls.
        SdkGlobals.Holder.INSTANCE.paymentConfig = new PaymentConfig.Builder().build();
        SdkGlobals.Holder.INSTANCE.userInfo = new UserInfo();
        try {
            UnRegisterAccountActivity.doUnregister(activity);
            fail("the unregister went past its upload's hidden region");
        } catch (IllegalArgumentException stop) {
            assertTrue(passes(stop, "app.download.core.UserSession", "uploadUserFile"));
            assertTrue(passes(stop, "app.download.core.DownloadRequest", "<init>"));
        }
        // The loading dialog had already been posted before the throw, so idling the looper now
        // makes it fail in createAndShow.
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("the loading dialog went past its hidden service name");
        } catch (NullPointerException stop) {
            assertTrue(passes(stop, "app.download.core.LoadingDialog", "createAndShow"));
        }

        // the upload's answers, as uploadUserFile hands them on
        UnregisterPresenter answer = new UnregisterPresenter(activity);
        // onResult with a message shows one toast and leaves the page open.
        answer.onResult("offline");
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // onCancel is the answer that closes the page. It shows the second toast and delays the
        // finish: after one second the page is still open, and after two it is finishing.
        answer.onCancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
