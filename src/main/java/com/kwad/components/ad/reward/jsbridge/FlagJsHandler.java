/*
 * Reads a boolean verified flag from the web page's JSON and delivers it to the overridable
 * onResult hook on the UI thread. handle only posts a task; that task parses the params into
 * FlagResult and then calls onResult. Subclasses override onResult to act on the flag; the JS
 * callback is never answered.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.core.webview.jsbridge.JsHandler;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class FlagJsHandler implements JsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public final void handle(final String jsParams,
                        @NonNull JsCallback callback) {
        IoUtils.postOnUiThread(new ScheduledTask() {
            @Override
            public void doTask() {
                // Any parse failure, including a null or malformed string, leaves this false, so
                // onResult is still called exactly once per call, with false.
                boolean verified = false;
                try {
                    FlagResult info = new FlagResult();
                    info.parseJson(new JSONObject(jsParams));
                    verified = info.verified;
                } catch (Exception e) {
                }
                onResult(verified);
            }
        });

    }

    /**
     * Does nothing by default; it runs on the UI thread because the task above is posted there.
     */
    public void onResult(boolean result) {
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FlagResult extends JsonParsable {
        public boolean verified;
    }
}
