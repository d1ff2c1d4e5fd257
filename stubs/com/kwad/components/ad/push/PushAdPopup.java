// Stand-in for the ad SDK's push ad popup (its own view of a second ad): no popup view is drawn here, so it never shows.
package com.kwad.components.ad.push;

import android.content.Context;

import com.kwad.components.ad.popup.callback.PopupListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class PushAdPopup {
    public final Context context;
    public final AdTemplate adTemplate;

    public PushAdPopup(Context context, AdTemplate adTemplate) {
        this.context = context;
        this.adTemplate = adTemplate;
    }

    public boolean canShow() {
        return false;
    }

    public void show(PopupListener listener) {
    }
}
