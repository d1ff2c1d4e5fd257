// Stand-in for the ad SDK's interstitial page presenter base (obfuscated names): created on the page's root view, then bound (J) to and unbound from the page state
package com.kwad.components.ad.interstitial.f;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class b {
    public c jS;
    private View rootView;

    public void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public void bind(c pageState) {
        jS = pageState;
        J();
    }

    public void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void J() {
    }

    public void onUnbind() {
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
