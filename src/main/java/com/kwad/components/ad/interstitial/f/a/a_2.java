/*
 * An abstract interstitial ad presenter that hosts a script-driven page through the helper held in
 * dD and also serves as that helper's callback. onCreate builds the helper, J binds it to the
 * activity, the ad result data and this object, and onUnbind releases it, so J depends on onCreate
 * having run first. Calls from the page come back here: named lifecycle calls go to the listener
 * in jS.iz, mute queries are answered from the ad's sound setting, and incoming data is handed to
 * jS.c. Several callbacks are left empty.
 */
package com.kwad.components.ad.interstitial.f.a;

import androidx.annotation.Nullable;

import app.download.core.StringHelper;
import com.kwad.components.ad.interstitial.f.c;
import com.kwad.components.core.webview.jshandler.az;
import com.kwad.components.core.webview.tachikoma.handler.o;
import com.kwad.components.core.webview.tachikoma.handler.p;
import com.kwad.components.core.webview.tachikoma.c.n;
import com.kwad.components.core.webview.tachikoma.c.u;
import com.kwad.components.core.webview.tachikoma.i;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.g;

public abstract class a_2 extends com.kwad.components.ad.interstitial.f.b implements j {
    /**
     * Created in onCreate and released in onUnbind; it stays null until onCreate runs.
     */
    public i dD;

    @Override
    public void J() {
        super.J();
        // Passing this as the callback routes page calls to the methods below; dD must already
        // exist here, which is why onCreate has to come before J.
        this.dD.a(getActivity(), this.jS.mAdResultData, this);
    }

    // Forwards ad lifecycle calls coming from the page script to the interaction listener.
    @Override
    public final void a(com.kwad.components.core.webview.jshandler.a_2.a_3 jsMethodCall) {
        c callerContext = this.jS;
        // Without a context or a listener, the call is dropped silently.
        if (callerContext != null && callerContext.iz != null) {
            String str = jsMethodCall.Zn;
            char c = '\uffff';
            // Each case checks the hash first and then equals on the full name, so a string that
            // only shares a hash leaves c unmatched.
            switch (str.hashCode()) {
                case -2079474009:
                    if (str.equals(StringHelper.getString(""))) {
                        c = 4;
                        break;
                    }
                    break;
                case -1929947611:
                    if (str.equals(StringHelper.getString(""))) {
                        c = 0;
                        break;
                    }
                    break;
                case -1228923142:
                    if (str.equals(StringHelper.getString(""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1609027339:
                    if (str.equals(StringHelper.getString(""))) {
                        c = 2;
                        break;
                    }
                    break;
                case 1852274314:
                    if (str.equals(StringHelper.getString(""))) {
                        c = 1;
                        break;
                    }
                    break;
            }
            // Each of the five codes maps to one listener method; code 2 reaches the final else
            // branch and calls onPageDismiss.
            if (c == 0) {
                this.jS.iz.onAdShow();
            } else if (c == 1) {
                this.jS.iz.onAdClicked();
            } else if (c != 2) {
                if (c == 3) {
                    this.jS.iz.onAdClosed();
                } else if (c == 4) {
                    this.jS.iz.onSkippedAd();
                }
            } else {
                this.jS.iz.onPageDismiss();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.dD = new com.kwad.components.core.webview.tachikoma.i(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        com.kwad.components.core.webview.tachikoma.i tkHelper = this.dD;
        // Guards against onUnbind running when onCreate never built the helper.
        if (tkHelper != null) {
            tkHelper.jO();
        }
    }

    @Override
    public void a(az jsHandler) {
    }

    // Passes the current mute state (sound disabled) to the page.
    @Override
    public final void a(o callback) {
        n muteState = new n();
        // The flag is the inverse of the setting, so enabled sound is reported as not muted.
        muteState.aew = !this.jS.E.isVideoSoundEnable();
        callback.c(muteState);
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a_2 data) {
        c callerContext = this.jS;
        // jU is set to true before jS.c runs, so c already sees it set.
        callerContext.jU = true;
        callerContext.c(data.aLk, data.kr);
    }

    @Override
    public final void f(AdTemplate adTemplate) {
    }

    @Override
    public final void a(p event) {
    }

    @Override
    public final void a(n state) {
    }

    @Override
    public void a(u result) {
    }

    @Override
    public void a(t registry, b_2 bridge) {
        // The handler's callback first sends a report for the ad template and then reuses a(data)
        // above, so data arriving through this handler updates jS the same way.
        registry.c(new com.kwad.components.core.webview.tachikoma.b.i(new com.kwad.components.core.webview.tachikoma.b.i.a_2() {
            @Override
            public final void a(com.kwad.sdk.core.webview.d.b.a_2 data) {
                com.kwad.components.ad.interstitial.report.a_2.ee()
                        .a(((com.kwad.sdk.mvp.PresenterContext) a_2.this.jS).mAdTemplate, 1L, 177L);
                a_2.this.a(data);
            }
        }));
    }

    @Override
    public void a(WebCloseStatus webCloseStatus) {
    }

    @Override
    public g getTouchCoordsView() {
        // Touch coordinates are read from the view stored in jS.dE.
        return this.jS.dE;
    }
}
