// Stand-in for the ad SDK's script-card renderer of a page (obfuscated names): the script engine isn't here, so no card is rendered and the host is never called
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.response.model.AdResultData;

public class i {
    public final long timeoutMillis;
    public final Context context;
    private j host;

    public i(long timeoutMillis, Context context) {
        this.timeoutMillis = timeoutMillis;
        this.context = context;
    }

    /** Renders the ads' card for the host. */
    public void a(Activity activity, AdResultData adResultData, j host) {
        this.host = host;
    }

    /** Releases the card. */
    public void jO() {
        host = null;
    }
}
