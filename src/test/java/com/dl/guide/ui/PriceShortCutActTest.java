/*
 * Checks that the price shortcut leads to a pay page whose chosen price ends unpaid. Creating the
 * shortcut finishes it at once after it queues two starts, the pay page first and then the main
 * screen. The pay page is built from that queued intent, its second price row is clicked, and the
 * resulting stop is checked by its stack frames. A payment handler is then fed an order answer,
 * and the main looper is pumped until a toast shows. The static payment config is the shared
 * state: it is set before the shortcut runs and cleared after each test.
 */
package com.dl.guide.ui;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.speaker.ui.act.MainActivity;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.ui.PayActivity2;
import com.sdk.payment.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.core.HttpRequestFactory;
import app.download.core.PaymentActivityHandler;
import app.download.core.PaymentState;
import app.download.core.SdkGlobals;
import app.download.core.StringHelper;

// VIP purchase: the price shortcut turns the VIP entry on and opens the main screen and the pay page,
// which lists the payment config's prices; a tapped price's order stops at the request's hidden header names
// (HttpRequestFactory.addCommonHeaders). Handed its pay info as the order's answers would (the payment app
// installed under its hidden name), the Alipay stand-in answers unpaid: the payment part's failure notice
// shows, the page stays open and nobody becomes a VIP
@RunWith(RobolectricTestRunner.class)
public class PriceShortCutActTest {

    @After
    public void reset() {
        // The holder is a static singleton that outlives a test, so a config left here would
        // change the prices the next pay page lists.
        SdkGlobals.Holder.INSTANCE.paymentConfig = null;
    }

    @Test
    public void shortcutOpensThePayPageWhoseChosenPriceEndsUnpaid() throws InterruptedException {
        PaymentConfig config = new PaymentConfig();
        config.setPriceConfig(new PriceConfig());
        // This must be set before the shortcut is built, because the pay page reads its prices
        // from this holder; the default PriceConfig yields the three rows asserted below.
        SdkGlobals.Holder.INSTANCE.paymentConfig = config;
        PriceShortCutAct shortcut = Robolectric.buildActivity(PriceShortCutAct.class).create().get();
        assertTrue(shortcut.isFinishing());
        // getNextStartedActivity pops queued intents in start order, so the first pop must be the
        // pay page and the second the main screen.
        Intent payPage = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(PayActivity2.class.getName(), payPage.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(shortcut).getNextStartedActivity().getComponent().getClassName());

        // setup() runs create, start, resume and visible, so the RecyclerView has laid out its
        // rows; a bare create would leave getChildCount at zero.
        PayActivity2 page = Robolectric.buildActivity(PayActivity2.class, payPage).setup().get();
        RecyclerView prices = page.findViewById(R.id.pay_activity_price_rlv);
        assertEquals(3, prices.getChildCount());
        // Row 1 is the middle one of the three; if the click does not throw, HiddenStringStop.of
        // fails the test.
        Throwable stop = HiddenStringStop.of(() -> prices.getChildAt(1).performClick());
        assertTrue(passes(stop, HttpRequestFactory.class.getName(), "addCommonHeaders"));
        assertTrue(passes(stop, PayActivity2.class.getName(), "pay"));

        PackageInfo payApp = new PackageInfo();
        // The package is installed under the name StringHelper returns, so the page's check for
        // the payment app finds it.
        payApp.packageName = StringHelper.getString("");
        shadowOf(page.getPackageManager()).installPackage(payApp);
        // The page serves as both the handler's context and its listener, and the order answer is
        // delivered directly instead of coming from a request.
        new PaymentActivityHandler(page, "A1", page).deliver("{\"\":\"order\"}");
        // Polls at most 100 times with a 20 ms sleep each, about two seconds in all, and idles the
        // main looper after each sleep so results posted from another thread reach the UI; it
        // stops early once any toast has shown.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(page.isFinishing());
        // The VIP entry stays enabled, as the shortcut left it, while isVip stays false, so the
        // unpaid answer grants nothing.
        assertTrue(PaymentState.isVipEnabled());
        assertFalse(PaymentState.isVip());
    }
}
