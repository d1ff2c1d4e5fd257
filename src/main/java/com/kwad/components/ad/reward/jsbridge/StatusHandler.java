/*
 * Pushes a boolean status to the web page, encoded as an integer in a new StatusParams for each
 * call: sendStatus(true) sends status 1 and sendStatus(false) sends 0.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;
import com.kwad.sdk.core.response.json.JsonParsable;

import app.download.core.StringHelper;

public final class StatusHandler extends PushJsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    public final void sendStatus(boolean status) {
        StatusParams params = new StatusParams();
        params.status = status ? 1 : 0;
        super.push(params);
    }

    @KsJson
    public static class StatusParams extends JsonParsable {
        public int status;
    }
}
