/*
 * Parses a JSON request from the web page and opens the ad's landing content in one of two ways:
 * inside the current reward presenter, or as a separate web-view activity for the ad template. The
 * constructor captures the context, the presenter and the presenter's ad template. handle parses
 * the params into OpenPageParams and handleResult picks the route. onDestroy clears all three
 * references.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.LandingPageHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class AdWebViewHandler implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return StringHelper.getString("");
    }

    public Context mContext;
    public AdTemplate mAdTemplate;
    public RewardPresenterContext presenter;

    public AdWebViewHandler(Context context, RewardPresenterContext presenter) {
        this.mContext = context;
        // The template is read once here, so a later change to presenter.mAdTemplate is not seen
        // by the activity launch.
        this.mAdTemplate = presenter.mAdTemplate;
        this.presenter = presenter;
    }

    private void handleResult(OpenPageParams params) {

        // The field starts false, so unless the parsed JSON sets it to true the separate activity
        // is launched.
        if (params.openPresenter) {
            LandingPageHelper.show(this.presenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @Override
    public final void handle(String paramsJson, @NonNull JsCallback jsCallback) {
        try {
            JSONObject jsonObject = new JSONObject(paramsJson);
            OpenPageParams params = new OpenPageParams();
            params.parseJson(jsonObject);
            handleResult(params);
        } catch (Exception e) {
            // Any failure in parsing or in opening the page ends here with only a log, so the web
            // page gets no reply either way.
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {
        presenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    @KsJson
    public static class OpenPageParams extends JsonParsable {
        public boolean openPresenter;
    }
}
