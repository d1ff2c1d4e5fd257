/*
 * Records the result of a fraud check, sent by the web page as JSON, on the reward presenter
 * context. The presenter is held only through a weak reference, so this handler does not keep it
 * alive. handle parses FraudVerifyParams and writes a status and a code into the context's
 * fraudVerifyStatus and fraudVerifyCode fields; nothing is sent back through the callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FraudVerifyHandler implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    public WeakReference<RewardPresenterContext> presenterRef;

    public FraudVerifyHandler(WeakReference<RewardPresenterContext> presenterRef) {
        this.presenterRef = presenterRef;
    }

    @Override
    public final void handle(String params, @NonNull JsCallback jsCallback) {
        // This stays null if there is no reference or the presenter has been collected; the writes
        // below then throw inside the try, and only a log results.
        RewardPresenterContext context = null;
        if (presenterRef != null) {
            context = presenterRef.get();
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            FraudVerifyParams fraudVerifyParams = new FraudVerifyParams();
            fraudVerifyParams.parseJson(jsonObject);
            // The status becomes 3 for a fraud verdict and 2 otherwise; a missing fraudInfo throws
            // here, before either field is written.
            context.fraudVerifyStatus = fraudVerifyParams.fraudInfo.isFraud() ? 3 : 2;
            context.fraudVerifyCode = fraudVerifyParams.fraudInfo.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public void onDestroy() {

    }

    @KsJson
    public static class FraudVerifyParams extends JsonParsable {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }

}
