/*
 * Runs the help screen's question toggles and the VIP payment question's purchase check under
 * Robolectric. A click on a question shows its answer and hides its arrow. For the payment
 * question, what follows depends on the global user and on a stored order tag. That tag is read
 * through AdUtils.prefs, a static the test points at the activity's preferences. Results are read
 * as answer visibility, toast counts and the stack of the throw when an order is queried. @After
 * clears the user and AdUtils.prefs.
 */
package com.dl.leidian.loud.speaker.ui.act;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.R;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.download.core.AdUtils;
import app.download.core.PaymentManager;
import app.download.core.SdkGlobals;

// Help: a tapped question shows its answer and hides its arrow; the VIP payment question also checks
// a signed-in user's purchase: a VIP or a user with no stored order is answered at once, a stored order is
// queried (the order query's URL is hidden: HttpRequestFactory.java:78); an answer that comes at once
// leaves no loading dialog (it would stop at its hidden window service, LoadingDialog.java:43)
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @After
    public void signOut() {
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        // AdUtils.prefs is static; leaving it set would point later tests at this activity's
        // preferences.
        AdUtils.prefs = null;
    }

    @Test
    public void tappingAQuestionShowsItsAnswer() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View answer = activity.findViewById(R.id.act_help_other_custom_answer);
        assertEquals(View.GONE, answer.getVisibility());

        activity.findViewById(R.id.act_help_other_custom).performClick();

        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_help_other_custom_arrow).getVisibility());
        // Only the tapped question's answer opens; the other answers stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.act_help_other_not_found_answer).getVisibility());
    }

    @Test
    public void vipPaymentQuestionQueriesAStoredOrderOfASignedInUser() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View question = activity.findViewById(R.id.act_help_other_vip_pay);
        question.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_help_other_vip_pay_answer).getVisibility());
        // Signed out, the answer opens but no toast is shown, so the purchase check runs only for
        // a signed-in user.
        assertEquals(0, ShadowToast.shownToastCount());

        UserInfo user = new UserInfo();
        user.setVipInfo(new UserInfo.VipInfo());
        SdkGlobals.Holder.INSTANCE.userInfo = user;
        question.performClick();
        // A user with VipInfo set is answered at once, with one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idle(); // answered at once: its loading dialog is not shown after the answer

        // the payment preferences as the start opens them (AppInitializer.java:228, past its hidden check at :204)
        AdUtils.prefs = activity.getSharedPreferences("", 0);
        // With an order tag stored under PaymentManager.tagKey, the same tap goes on to query the
        // order.
        AdUtils.putStringPref(PaymentManager.tagKey, "A1");
        Throwable stop = HiddenStringStop.of(question::performClick);
        assertTrue(passes(stop, "app.download.core.PaymentManager", "queryOrder"));
        // The query stops inside PaymentManager.queryOrder before it answers, so no new toast is
        // shown and the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
