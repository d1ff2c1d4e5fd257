/*
 * Startup task for payments that creates the WeChat API with the configured app id and registers
 * that id. It then listens for WeChat refresh broadcasts, loads the user info and refreshes the
 * config.
 */
package app.download.core;

import android.content.IntentFilter;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class PaymentInitTask implements Runnable {
    public final SdkGlobals globals;

    public PaymentInitTask(SdkGlobals globals) {
        this.globals = globals;
    }

    @Override
    public void run() {
        PaymentConfig config = globals.paymentConfig;
        globals.wxApi = WXAPIFactory.createWXAPI(globals.getContext(), config.getWxAppId(), true);
        globals.wxApi.registerApp(config.getWxAppId());
        // globals.wxApi is assigned two lines above, and the receiver captures that instance
        // together with the config for later refresh broadcasts.
        globals.getContext().registerReceiver(new WxAppRegistrar(globals.wxApi, config), new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
        UserSession.loadUserInfo();
        ConfigRefresher.INSTANCE.refreshConfig(false, null);
    }
}
