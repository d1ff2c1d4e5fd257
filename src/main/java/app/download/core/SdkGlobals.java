/*
 * A process-wide holder of payment and login state: the application, payment config, signed-in
 * user, IWXAPI handle, device id, login and user providers, and the last server time. Callers
 * reach it through Holder.INSTANCE and read or assign the public fields directly.
 */
package app.download.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class SdkGlobals {

    public static class Holder {
        public static final SdkGlobals INSTANCE = new SdkGlobals();
    }

    public Application application;
    public PaymentConfig paymentConfig;
    public UserInfo userInfo;
    public IWXAPI wxApi;
    public String deviceId;
    public PaymentLoginProvider loginProvider;
    public PaymentUserProvider userProvider;
    public long serverTime;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Falls back to AppInitializer's application when none was assigned here, so callers get a
     * context as long as either holder was set up.
     */
    public Context getContext() {
        if (application != null) {
            return application;
        }
        return AppInitializer.Holder.INSTANCE.application;
    }

    public void saveServerTime(long serverTime, String source) {
        this.serverTime = serverTime;
    }
}
