/*
 * Pushes a caller-supplied TachikomaInfo to the web page each time sendStatus is called, through
 * PushJsHandler under this handler's key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;
import com.kwad.components.core.webview.tachikoma.data.TachikomaInfo;

import app.download.core.StringHelper;

public final class StatusUpdateHandler extends PushJsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    public final void sendStatus(TachikomaInfo info) {
        super.push(info);
    }
}
