// Stand-in for the ad SDK's bridge of a script-rendered dialog: registers the dialog's page handlers and makes the card's host
package com.kwad.components.core.webview.tachikoma.dialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TachikomaBridge2;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.data.invocation.JsInvocation;

public abstract class TKDialogHandler {
    public TKDialogPresenter presenter;
    private Context context;

    public void attach(Context context, TKDialogPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void registerHandlers(ComponentManager componentManager, WebJsContext webStorage) {
    }

    public void handleJsInvocation(@Nullable JsInvocation jsInvocation) {
    }

    public abstract TachikomaBridge2 createTemplateHost();

    public Context getContext() {
        return context;
    }
}
