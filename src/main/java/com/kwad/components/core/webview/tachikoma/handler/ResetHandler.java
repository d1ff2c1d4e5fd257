/*
 * Sends a TachikomaStateModel to the page by passing forwardModel straight to sendModel in
 * BaseTachikomaHandler. Call handling is inherited unchanged; only the key is set here.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStateModel;

import app.download.core.StringHelper;

/**
 * 将状态模型转发给H5
 */
public final class ResetHandler extends BaseTachikomaHandler {

    public final void forwardModel(TachikomaStateModel tachikomaStateModel) {
        super.sendModel(tachikomaStateModel);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

}
