/*
 * A bridge handler that ignores its params and answers every call with error code -1 and a fixed
 * message; it keeps no state, so onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.c;

import androidx.annotation.NonNull;

import app.download.core.StringHelper;

public final class d implements a_2 {
    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void a(String params, @NonNull c jsCallback) {
        jsCallback.onError(-1, StringHelper.getString(""));
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void onDestroy() {
    }
}
