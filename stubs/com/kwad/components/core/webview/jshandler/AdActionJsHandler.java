// Stand-in for the ad SDK's web bridge handler of an ad action asked for by a page (a click, a conversion): reports the action; no ad page calls it here.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebJsContext;

import org.json.JSONObject;

public class AdActionJsHandler {
    public final WebJsContext jsContext;
    public AdTemplate adTemplate;

    /** An action of the page: its type and its parameters as JSON. */
    public static class ActionParams {
        public final int actionType;
        public final String paramsJson;

        public ActionParams(int actionType, String paramsJson) {
            this.actionType = actionType;
            this.paramsJson = paramsJson;
        }

        public int getActionType() {
            return actionType;
        }

        public String getParamsJson() {
            return paramsJson;
        }
    }

    public AdActionJsHandler(WebJsContext jsContext) {
        this.jsContext = jsContext;
    }

    /** Handles an action of the page: reports it with a log builder that the subclass may fill. */
    public void onAction(@NonNull ActionParams action) {
        AdLogBuilder builder = new AdLogBuilder().setActionType(action.getActionType());
        setupLogBuilder(builder);
        reportAction(true, adTemplate, null, builder);
    }

    public void setupLogBuilder(AdLogBuilder builder) {
    }

    public void reportAction(boolean hasImpression, AdTemplate adTemplate, @Nullable JSONObject extData, @Nullable AdLogBuilder builder) {
    }
}
