/*
 * Broadcast receiver that, on each broadcast it gets, registers the app id from its PaymentConfig
 * with the IWXAPI instance it was built with.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxAppRegistrar extends BroadcastReceiver {
    public final IWXAPI api;
    public final PaymentConfig config;

    public WxAppRegistrar(IWXAPI api, PaymentConfig config) {
        this.api = api;
        this.config = config;
    }

    /**
     * The intent is not inspected, so every delivered broadcast registers the app again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug(StringHelper.getString(""));
        api.registerApp(config.getWxAppId());
    }
}
