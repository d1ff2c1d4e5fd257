/*
 * Answers a web page's request for environment details: the handler ignores its params and hands
 * the callback a freshly built a_3 snapshot. Kg fills that snapshot from the SDK's service
 * provider, the components manager and several device utility classes. It covers SDK and app
 * version values, the device model and OS, language and locale, screen and status-bar sizes, and
 * device identifiers. The @KsJson annotation marks a_3 for the library's JSON handling. The
 * handler itself stores nothing between calls.
 */
package com.kwad.sdk.core.webview.d;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.h;
import com.kwad.sdk.core.webview.c.c;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;
import com.kwad.sdk.utils.af;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.br;
import com.kwad.sdk.utils.m;

import app.download.core.StringHelper;

public final class a_2 implements com.kwad.sdk.core.webview.c.a_2 {
    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void a(String params, @NonNull c jsCallback) {
        // A new a_3 is built on every call, and this handler keeps no reference to it.
        jsCallback.a(a_3.Kg());
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    @NonNull
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.sdk.core.webview.c.a_2
    public final void onDestroy() {
    }

    @KsJson
    public static final class a_3 extends com.kwad.sdk.core.response.json.JsonParsable {
        public String aES;
        public String aFE;
        public String aFJ;
        public String aFK;
        public String aFW;
        public String aLd;
        public String aLe;
        public boolean aLf;
        public String aLg;
        public String aaA;
        public int aaB;
        public int aaC;
        public int aaD;
        public int aaE;
        public String aap;
        public int aaq;
        public String aar;
        public int aas;
        public String aat;
        public String aau;
        public String aav;
        public int aaw;
        public String aax;
        public int aay;
        public String aaz;
        public String appId;
        public String appName;
        public String appVersion;
        public String azm;
        public String azn;
        public String model;
        public int sdkType;

        // Collects SDK, app and device values for the web page
        public static a_3 Kg() {
            a_3 appInfo = new a_3();
            appInfo.aap = StringHelper.getString("");
            appInfo.aaq = 3037605;
            appInfo.aES = StringHelper.getString("");
            appInfo.aLg = StringHelper.getString("");
            appInfo.aar = ServiceProvider.get(f.class).getApiVersion();
            appInfo.aas = ServiceProvider.get(f.class).getApiVersionCode();
            appInfo.sdkType = 1;
            // The same context is passed to the app-version, screen, identifier and status-bar
            // lookups below, so each of those calls depends on this one service value.
            Context context = ServiceProvider.get(f.class).getContext();
            appInfo.appVersion = m.cb(context);
            appInfo.appName = ServiceProvider.get(f.class).getAppName();
            appInfo.appId = ServiceProvider.get(f.class).getAppId();
            appInfo.aLd = "";
            appInfo.aFK = af.Pv();
            h sdkComponent = ComponentsManager.get(h.class);
            // The component may be absent; then aFJ stays null while every other field is still
            // filled.
            if (sdkComponent != null) {
                appInfo.aFJ = sdkComponent.ps();
            }
            // The helper's result is stored as text through String.valueOf.
            appInfo.aat = String.valueOf(an.cA(context));
            appInfo.aau = br.Rh();
            appInfo.model = br.QX();
            appInfo.aav = br.QZ();
            // A constant, like sdkType above, rather than a value read from the device.
            appInfo.aaw = 1;
            appInfo.aax = br.getOsVersion();
            appInfo.aay = br.Rk();
            appInfo.aaz = br.getLanguage();
            appInfo.aaA = br.getLocale();
            appInfo.aLf = ServiceProvider.get(f.class).Ax();
            appInfo.aLe = bd.getDeviceId();
            appInfo.aaB = br.getScreenWidth(context);
            appInfo.aaC = br.getScreenHeight(context);
            appInfo.azm = bd.cL(context);
            appInfo.azn = bd.getOaid();
            appInfo.aFE = bd.cM(context);
            appInfo.aFW = bd.cN(context);
            appInfo.aaD = com.kwad.sdk.c.a.a_2.getStatusBarHeight(context);
            // The value 50.0f goes through a context-aware helper, so the stored int depends on
            // the device's display.
            appInfo.aaE = com.kwad.sdk.c.a.a_2.a(context, 50.0f);
            return appInfo;
        }
    }
}
