/*
 * Opens a landing-page dialog for an ad when the page asks. handle can parse an AdTemplate from a
 * JSON string nested under one key of the arguments. It falls back to the template given at
 * construction when the parsed one has no ad info. It marks the chosen template to force a
 * landing-page jump and shows it through AdClickReporter, using the host view's context. Success
 * is reported only after the dialog call returns; any exception is logged and leaves the callback
 * unanswered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.smallappjump.AdClickReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 打开landingPage
 */
public final class LandingPageHandler implements JsHandler {
    public final WebJsContext webView;
    public AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull WebJsContext webJsContext, @NonNull AdTemplate adTemplate) {
        this.webView = webJsContext;
        this.mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate adTemplateClone) {
        // This changes the template passed in, so when mAdTemplate is chosen the flag stays set on
        // that shared instance.
        adTemplateClone.mIsForceJumpLandingPage = true;
        // Style 1, closeable, clickable and not full screen are the same on every call.
        AdClickReporter.showDialog(new AdClickReporter.AdDialogData(webView.hostView.getContext())
                .setAdTemplate(adTemplateClone)
                .setStyle(1)
                .setCloseable(true)
                .setClickable(true)
                .setFullScreen(false));
    }

    @Override
    public final void handle(String jsonParam, @NonNull JsCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // 参数中没有解析出广告信息时，使用构造时传入的 mAdTemplate
            AdTemplate adTemplate = new AdTemplate();
            if (jsonObject.has(StringHelper.getString(""))) {
                String adTemplateStr = jsonObject.getString(StringHelper.getString(""));
                // The nested value is itself a JSON string, so it is parsed a second time instead
                // of being read as an object.
                JSONObject adTemplateJsonObj = new JSONObject(adTemplateStr);
                adTemplate.parseJson(adTemplateJsonObj);
            }
            // An empty adInfoList selects mAdTemplate, so arguments whose nested template carries
            // no ads fall back to the constructor's template.
            openLandingPage(adTemplate.adInfoList.size() == 0 ? mAdTemplate : adTemplate);
            callback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void onDestroy() {
    }
}
