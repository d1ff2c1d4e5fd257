/*
 * Pushes a caller-supplied TachikomaSceneInfo to the web page each time sendProgress is called,
 * through PushJsHandler under this handler's key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

import app.download.core.StringHelper;

public final class ProgressUpdateHandler extends PushJsHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    public final void sendProgress(TachikomaSceneInfo info) {
        super.push(info);
    }
}
