// Stand-in for the ad SDK's ad web page activity: there is no ad page here, so nothing is launched
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
        Logger2.d("AdWebViewActivityProxy", "no ad page to launch");
    }
}
