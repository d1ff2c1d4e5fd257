/*
 * Drives PayHistoryActivity under Robolectric through both of its entry outcomes. With no user,
 * start() only records a LoginActivity intent. After VipLoginPresenter.saveVipInfo it records the
 * history page instead, and the second test builds the activity from that same intent. Because
 * setup() breaks off partway, the test takes the half-built activity and calls its presenter's
 * HistoryRequestCallback directly: first a failure, then an empty list, then a real list, each
 * checked against the state the one before left.
 */
package com.sdk.globals.payment.ui;

import com.dl.leidian.loud.Consent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.download.core.AdException2;
import app.download.core.HistoryRequestCallback;
import app.download.core.PayHistoryPresenter;
import app.download.core.SdkGlobals;
import app.download.core.VipLoginPresenter;

// Pay history: the order list is only for a signed-in user; with nobody signed in (the sign-in
// stand-in signs no one in) the entry sends the user to the login screen instead. Signed in, the page
// stops at its loading dialog's hidden window service (LoadingDialog.java:43) before the order request;
// the request's callback then hides the loading: a failure or an empty list only tells so, a list fills the page
@RunWith(RobolectricTestRunner.class)
public class PayHistoryActivityTest {

    /**
     * Paired with signOut: Consent.give() runs before each test and Consent.forget() after it, so
     * neither test inherits the other's state.
     */
    @Before
    public void consent() {
        Consent.give();
    }

    @After
    public void signOut() {
        // userInfo sits on a static holder that outlives a single test in the same JVM, so a user
        // left there by one test would still be present in the next.
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        Consent.forget();
    }

    @Test
    public void asksForLoginWhenNobodyIsSignedIn() {
        Application app = RuntimeEnvironment.getApplication();

        // The call uses the application context, and the shadow application records each started
        // intent instead of launching it.
        PayHistoryActivity.start(app);

        // getNextStartedActivity gives null when nothing was started, hence the null check before
        // the component is read.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signedInUserGetsTheOrderList() {
        Application app = RuntimeEnvironment.getApplication();
        // After this call, start() must open the history page rather than the login screen.
        VipLoginPresenter.saveVipInfo("12345678", new UserInfo.VipInfo(), "");
        PayHistoryActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PayHistoryActivity.class.getName(), started.getComponent().getClassName());

        // Building from the recorded intent gives the activity exactly the extras that start() put
        // there.
        ActivityController<PayHistoryActivity> controller = Robolectric.buildActivity(PayHistoryActivity.class, started);
        try {
            // setup() must throw partway through. fail() runs only if it doesn't, and its
            // AssertionError is not caught by the NullPointerException handler.
            controller.setup();
            fail("the pay history went past the loading dialog's hidden service name");
        } catch (NullPointerException stop) {
            // Checking the top stack frame ties the exception to createAndShow, so a
            // NullPointerException thrown from anywhere else still fails the test.
            assertEquals("createAndShow", stop.getStackTrace()[0].getMethodName());
        }
        // get() still returns the instance that setup() was building, with its presenter and views
        // as far as they got.
        PayHistoryActivity history = controller.get();
        HistoryRequestCallback answer = new HistoryRequestCallback((PayHistoryPresenter) history.presenter);

        // The failure and the empty list together must show 2 toasts and leave the list without an
        // adapter.
        answer.process(new AdException2(-1, ""));
        HistoryOrderListBean empty = new HistoryOrderListBean();
        empty.setList(new ArrayList<>());
        answer.deliver(empty);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(history.recyclerView.getAdapter());

        HistoryOrderListBean orders = new HistoryOrderListBean();
        orders.setList(Arrays.asList(
                new HistoryOrderListBean.HistoryOrderDetailBean(1, 1000L, 1, 0f, "A1", 9.9f),
                new HistoryOrderListBean.HistoryOrderDetailBean(2, 2000L, 1, 0f, "A2", 19.9f)));
        // Two entries must produce an adapter with 2 items, even after the failure and empty cases
        // above.
        answer.deliver(orders);
        assertEquals(2, history.recyclerView.getAdapter().getItemCount());

        // A click on the back icon must leave the activity finishing.
        history.findViewById(R.id.pay_history_activity_back_iv).performClick();
        assertTrue(history.isFinishing());
    }
}
