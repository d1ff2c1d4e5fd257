/*
 * Each test builds LoginActivity from the intent that UserSession.requireLogin records after
 * Consent.give, so the page sees the extras a signed-out entry passes. The payment settings, user
 * and WeChat API sit on the process-wide SdkGlobals holder: tests assign what they need, and
 * @After nulls them again. Steps that throw are framed by try, fail and catch, or by
 * HiddenStringStop.of, and passes reads the throwable's stack to show which method a click
 * reached.
 */
package com.sdk.globals.payment.ui;

import com.dl.leidian.loud.Consent;
import com.dl.leidian.loud.HiddenStringStop;
import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.download.core.AppInitializer;
import app.download.core.LoginCallbackSource;
import app.download.core.PaymentInitTask;
import app.download.core.SdkGlobals;
import app.download.core.UserSession;
import app.download.core.VipLoginPresenter;
import app.download.core.WxAppRegistrar;

// Login, opened as a signed-out entry opens it (UserSession.requireLogin) after the start's consent.
// The page reads the payment settings that AppInitializer makes only past a hidden non-empty check
// (AppInitializer.java:204), so it stops at LoginActivity.java:63; with those settings as AppInitializer
// builds them, an account sign-in asks for agreement, then stops at the loading dialog's hidden window
// service (LoadingDialog.java:43) before its request. A saved sign-in is read back on the next start, whose
// VIP refresh stops at its hidden URL (ApiUrls.VIP_QUERY_URL, HttpRequestFactory.java:78). With the terms agreed,
// a register goes straight to making the account; a declined agreement sends nothing. The payment start
// (PaymentInitTask, run here as AppInitializer would run it past that check) makes the real WeChat API and registers
// the app before its own hidden-string stops; a WeChat sign-in stops at the same loading dialog, and on a closing
// page (no dialog) goes to the SDK, which sends nothing without the WeChat app
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Intent loginIntent;

    @Before
    public void openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Consent.give();
        UserSession.requireLogin();
        loginIntent = shadowOf(app).getNextStartedActivity();
    }

    @After
    public void reset() {
        SdkGlobals.Holder.INSTANCE.paymentConfig = null;
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        SdkGlobals.Holder.INSTANCE.wxApi = null;
        Consent.forget();
    }

    /**
     * A PaymentConfig built with no values is enough to get the page past the settings that
     * initListener reads.
     */
    private LoginActivity openWithPaymentSettings() {
        SdkGlobals.Holder.INSTANCE.paymentConfig = new PaymentConfig.Builder().build();
        return Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
    }

    @Test
    public void accountSignInAsksForAgreementThenStopsAtTheLoadingDialog() {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // Without paymentConfig the page's setup throws from initListener, so this build must
        // never complete.
        try {
            Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
            fail("the login page went past its missing payment settings");
        } catch (NullPointerException stop) {
            assertTrue(passes(stop, LoginActivity.class.getName(), "initListener"));
        }

        LoginActivity login = openWithPaymentSettings();
        // Mode 0 is sign-in, with the login button showing; the register link switches to mode 1.
        assertEquals(0, login.mode);
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        // An eight-digit account and password are within the accepted length, so the click goes on
        // to the agreement dialog instead of a toast.
        login.accountEditText.setText("12345678");
        login.pwdEditText.setText("87654321");
        login.loginButton.performClick();
        LoginCallbackSource agreement = (LoginCallbackSource) ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        // Confirming the agreement reaches checkVipPassword, which throws while creating the
        // loading dialog, so no user is stored.
        try {
            agreement.confirmView.performClick();
            fail("the sign-in went past the loading dialog's hidden service name");
        } catch (NullPointerException stop) {
            assertTrue(passes(stop, "app.download.core.LoadingDialog", "createAndShow"));
            assertTrue(passes(stop, "app.download.core.VipLoginPresenter", "checkVipPassword"));
        }
        assertNull(SdkGlobals.Holder.INSTANCE.userInfo);
    }

    @Test
    public void wechatSignInGoesThroughTheRealSdkWhichSendsNothingWithoutTheWechatApp() {
        // The WeChat ids are set so PaymentInitTask creates the API; HiddenStringStop.of absorbs
        // the throw that comes after, and the registration stays in place.
        SdkGlobals.Holder.INSTANCE.paymentConfig = new PaymentConfig.Builder().setWxAppId("", "", "").build();
        HiddenStringStop.of(new PaymentInitTask(SdkGlobals.Holder.INSTANCE));
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent(ConstantsAPI.ACTION_REFRESH_WXAPP);
        // The receiver found for the WeChat refresh action shows the registration happened before
        // that throw.
        assertTrue(shadowOf(app).getReceiversForIntent(refresh).get(0) instanceof WxAppRegistrar);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // With the third-party agreement box checked, the click reaches startWxLogin and throws
        // there.
        login.thirdSelectCheckBox.setChecked(true);
        try {
            login.thirdLoginLayout.performClick();
            fail("the WeChat sign-in went past the loading dialog's hidden service name");
        } catch (NullPointerException dialogStop) {
            assertTrue(passes(dialogStop, "app.download.core.VipLoginPresenter", "startWxLogin"));
        }

        // On a finishing page the click goes to the WeChat SDK without a dialog. The refresh
        // broadcast and the idled main looper then start no activity and sign no one in, because
        // the WeChat app is absent.
        login.finish();
        login.thirdLoginLayout.performClick();
        app.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(SdkGlobals.Holder.INSTANCE.userInfo);
    }

    @Test
    public void accountOrPasswordOutsideEightToTwelveIsRefusedBeforeAnyRequest() {
        LoginActivity login = openWithPaymentSettings();
        // Each pair breaks the eight-to-twelve rule once: a seven-digit account, a thirteen-digit
        // account, then an empty password. Each click shows a toast and goes no further.
        String[][] refused = {{"1234567", "12345678"}, {"1234567890123", "12345678"}, {"12345678", ""}};
        for (String[] input : refused) {
            login.accountEditText.setText(input[0]);
            login.pwdEditText.setText(input[1]);
            login.loginButton.performClick();
        }
        // In register mode a seven-digit password is refused the same way, which makes four toasts
        // in all and no dialog.
        login.findViewById(R.id.login_page_way_register_account).performClick();
        assertEquals(1, login.mode);
        login.accountEditText.setText("12345678");
        login.pwdEditText.setText("1234567");
        login.registerButton.performClick();

        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void savedSignInIsReadBackOnTheNextStartUntilTheVipRefreshsHiddenUrl() {
        // saveVipInfo stores the account and password, then the in-memory user is cleared, so only
        // the stored copy can bring it back.
        UserInfo.VipInfo vip = new UserInfo.VipInfo();
        vip.setVipPwd("87654321");
        VipLoginPresenter.saveVipInfo("12345678", vip, "");
        SdkGlobals.Holder.INSTANCE.userInfo = null;
        SdkGlobals.Holder.INSTANCE.paymentConfig = new PaymentConfig.Builder().build();

        // run reaches UserSession.loadUserInfo, which restores the user and then throws a
        // StringIndexOutOfBoundsException from buildGetRequest while it builds the VIP refresh
        // request.
        try {
            new PaymentInitTask(SdkGlobals.Holder.INSTANCE).run();
            fail("the VIP refresh went past its hidden URL");
        } catch (StringIndexOutOfBoundsException stop) {
            assertTrue(passes(stop, "app.download.core.HttpRequestFactory", "buildGetRequest"));
            assertTrue(passes(stop, "app.download.core.UserSession", "loadUserInfo"));
        }
        // The restored user carries the saved id and VIP password, so the read-back finished
        // before the refresh failed.
        assertEquals("12345678", SdkGlobals.Holder.INSTANCE.userInfo.getUserId());
        assertEquals("87654321", SdkGlobals.Holder.INSTANCE.userInfo.getVipInfo().getVipPwd());
    }

    @Test
    public void agreedRegisterCreatesTheAccountAtOnceAndADeclinedAgreementSendsNothing() {
        LoginActivity login = openWithPaymentSettings();
        login.findViewById(R.id.login_page_way_register_account).performClick();
        login.accountEditText.setText("12345678");
        login.pwdEditText.setText("87654321");
        // With the agree box checked, the register click calls loginByVip directly, and the next
        // assert checks that no agreement dialog was shown.
        login.agreeCheckBox.setChecked(true);
        try {
            login.registerButton.performClick();
            fail("the register went past the loading dialog's hidden service name");
        } catch (NullPointerException stop) {
            assertTrue(passes(stop, "app.download.core.VipLoginPresenter", "loginByVip"));
        }
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof LoginCallbackSource));

        // Back in sign-in mode, the agreement dialog appears. Cancelling it closes the dialog and
        // leaves no user set.
        login.findViewById(R.id.login_page_way_login_account).performClick();
        assertEquals(0, login.mode);
        login.accountEditText.setText("12345678");
        login.pwdEditText.setText("87654321");
        login.loginButton.performClick();
        LoginCallbackSource agreement = (LoginCallbackSource) ShadowDialog.getLatestDialog();
        agreement.cancelView.performClick();
        assertTrue(!agreement.isShowing());
        assertNull(SdkGlobals.Holder.INSTANCE.userInfo);
    }
}
