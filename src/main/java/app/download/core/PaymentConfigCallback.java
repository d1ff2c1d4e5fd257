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
        NullChecks.checkArgumentNotNull(adException2, TextDecoder.decode(""));
        Logger2.log(TextDecoder.decode("") + adException2.getMessage());
        ResponseHandler2 responseHandler = this.callback;
        if (responseHandler != null) {
            responseHandler.process(adException2);
        }
    }

    @Override
    public void deliver(Object obj) {
        ServerConfigInfo serverConfigInfo = (ServerConfigInfo) obj;
        Logger2.log(TextDecoder.decode("") + serverConfigInfo);
        if (serverConfigInfo == null || serverConfigInfo.getPriceConfig() == null) {
            ResponseHandler2 responseHandler = this.callback;
            if (responseHandler != null) {
                responseHandler.process(new AdException2(111, TextDecoder.decode("")));
                return;
            }
            return;
        }
        SdkGlobals globals = SdkGlobals.Holder.INSTANCE;
        NullChecks.checkStateNotNull(globals, TextDecoder.decode(""));
        PaymentConfig paymentConfig = globals.paymentConfig;
        NullChecks.checkStateNotNull(paymentConfig, TextDecoder.decode(""));
        paymentConfig.setPriceConfig(serverConfigInfo.getPriceConfig());
        SdkGlobals globals2 = SdkGlobals.Holder.INSTANCE;
        NullChecks.checkStateNotNull(globals2, TextDecoder.decode(""));
        PaymentConfig paymentConfig2 = globals2.paymentConfig;
        NullChecks.checkStateNotNull(paymentConfig2, TextDecoder.decode(""));
        paymentConfig2.setGuideConfig(serverConfigInfo.getGuideConfig());
        SdkGlobals globals3 = SdkGlobals.Holder.INSTANCE;
        NullChecks.checkStateNotNull(globals3, TextDecoder.decode(""));
        PaymentConfig paymentConfig3 = globals3.paymentConfig;
        NullChecks.checkStateNotNull(paymentConfig3, TextDecoder.decode(""));
        paymentConfig3.setRedPackageConfig(serverConfigInfo.getRedPackageConfig());
        try {
            CounterStore counterStore = CounterStore.Holder.INSTANCE;
            SdkGlobals globals4 = SdkGlobals.Holder.INSTANCE;
            NullChecks.checkStateNotNull(globals4, TextDecoder.decode(""));
            counterStore.put(globals4.getContext(), TextDecoder.decode(""), TextDecoder.decode(""), DeviceIdUtils.encodeString(DeviceIdUtils.toJson2(serverConfigInfo)));
        } catch (Exception e) {
            Logger2.logError(TextDecoder.decode("") + e.getMessage());
        }
        ResponseHandler2 responseHandler2 = this.callback;
        if (responseHandler2 != null) {
            responseHandler2.deliver(serverConfigInfo);
        }
    }
}
