/*
 * Pushes a new NameParams payload to the web page each time requestName is called, using
 * PushJsHandler's push under this handler's key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;
import com.kwad.sdk.core.response.json.JsonParsable;

import app.download.core.StringHelper;

public final class NameInfoHandler extends PushJsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    public final void requestName() {
        NameParams params = new NameParams();
        super.push(params);
    }

    @KsJson
    public static class NameParams extends JsonParsable {
        /**
         * Each payload gets its name from StringHelper when the object is constructed.
         */
        public String name = StringHelper.getString("");
    }
}
