/*
 * Wraps another ResponseHandler2. Errors are logged and forwarded. A delivered ServerConfigInfo
 * has its price, guide and red-package settings copied into the global PaymentConfig, is stored
 * encoded in the preference store, and is then forwarded. A null info or a null price config turns
 * into an AdException2 with code 111. When the wrapped handler is null, results are only logged
 * and applied.
 */
package app.download.core;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;

import org.jetbrains.annotations.NotNull;

public final class PaymentConfigCallback extends ResponseHandler2 {
    public final ResponseHandler2 callback;

    public PaymentConfigCallback(ResponseHandler2 responseHandler) {
        this.callback = responseHandler;
    }

    @Override
    public void process(@NotNull AdException2 adException2) {
        KotlinChecks.checkArgumentNotNull(adException2, StringHelper.getString(""));
        Logger2.log(StringHelper.getString("") + adException2.getMessage());
        ResponseHandler2 responseHandler = this.callback;
        if (responseHandler != null) {
            responseHandler.process(adException2);
        }
    }

    @Override
    public void deliver(Object obj) {
        // A null obj passes the cast; any other non-ServerConfigInfo type throws
        // ClassCastException.
        ServerConfigInfo serverConfigInfo = (ServerConfigInfo) obj;
        Logger2.log(StringHelper.getString("") + serverConfigInfo);
        // In this case nothing is applied or stored; with no wrapped handler the call just
        // returns.
        if (serverConfigInfo == null || serverConfigInfo.getPriceConfig() == null) {
            ResponseHandler2 responseHandler = this.callback;
            if (responseHandler != null) {
                responseHandler.process(new AdException2(111, StringHelper.getString("")));
                return;
            }
            return;
        }
        // The singleton is fetched and checked again before each setter; the guide and red-package
        // values are set as given, even if null.
        SdkGlobals globals = SdkGlobals.Holder.INSTANCE;
        KotlinChecks.checkStateNotNull(globals, StringHelper.getString(""));
        PaymentConfig paymentConfig = globals.paymentConfig;
        KotlinChecks.checkStateNotNull(paymentConfig, StringHelper.getString(""));
        paymentConfig.setPriceConfig(serverConfigInfo.getPriceConfig());
        SdkGlobals globals2 = SdkGlobals.Holder.INSTANCE;
        KotlinChecks.checkStateNotNull(globals2, StringHelper.getString(""));
        PaymentConfig paymentConfig2 = globals2.paymentConfig;
        KotlinChecks.checkStateNotNull(paymentConfig2, StringHelper.getString(""));
        paymentConfig2.setGuideConfig(serverConfigInfo.getGuideConfig());
        SdkGlobals globals3 = SdkGlobals.Holder.INSTANCE;
        KotlinChecks.checkStateNotNull(globals3, StringHelper.getString(""));
        PaymentConfig paymentConfig3 = globals3.paymentConfig;
        KotlinChecks.checkStateNotNull(paymentConfig3, StringHelper.getString(""));
        paymentConfig3.setRedPackageConfig(serverConfigInfo.getRedPackageConfig());
        try {
            PreferenceStore counterStore = PreferenceStore.Holder.INSTANCE;
            SdkGlobals globals4 = SdkGlobals.Holder.INSTANCE;
            KotlinChecks.checkStateNotNull(globals4, StringHelper.getString(""));
            counterStore.put(globals4.getContext(), StringHelper.getString(""), StringHelper.getString(""), DeviceIdUtils.encodeString(DeviceIdUtils.toJson2(serverConfigInfo)));
        } catch (Exception e) {
            Logger2.logError(StringHelper.getString("") + e.getMessage());
        }
        ResponseHandler2 responseHandler2 = this.callback;
        if (responseHandler2 != null) {
            responseHandler2.deliver(serverConfigInfo);
        }
    }
}
