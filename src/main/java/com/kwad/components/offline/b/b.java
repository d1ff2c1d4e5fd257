package com.kwad.components.offline.b;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class b extends com.kwad.components.core.n.b.a_2 {

    public b() {

    }

    private void a(final Context context, final IAdWaynePlayerOfflineCompo compo) {
        compo.init(context, new com.kwad.components.offline.b.c(), new InitCallBack() {

            @Override
            public final void onError(int errorCode) {
                aq(errorCode);

            }

            @Override
            public final void onSuccess(boolean isLowMem) {
                try {
                    d.a(com.kwad.components.core.n.a.a.a_2.class,
                            new com.kwad.components.offline.b.a_2(compo));
                    pK();
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    @InvokeBy(
            invokerClass = com.kwad.components.core.n.b.b_2.class,
            methodId = "initOC"
    )
    public static void aa(Context context) {
        vG().init(context);
    }

    @Override
    public final void a(Context context, boolean lowMemoryMode, IOfflineCompo offlineCompo) {
        a(context, (IAdWaynePlayerOfflineCompo) offlineCompo);
    }

    @Override
    public final String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public final boolean isEnabled() {
        int minSdkVersionForLPlugin = e.a(com.kwad.sdk.core.config.c.azc);
        return Build.VERSION.SDK_INT >= minSdkVersionForLPlugin && e.b(com.kwad.sdk.core.config.c.ayZ);
    }

    @Override
    public final String pL() {
        return StringHelper.getString("");
    }

    @Override
    public final String pM() {
        return StringHelper.getString("");
    }

    @Override
    public final String pN() {
        return StringHelper.getString("");
    }

    @Override
    public final String pO() {
        return StringHelper.getString("");
    }

    @Override
    public final String pP() {
        return StringHelper.getString("");
    }

    @Override
    public final String pQ() {
        return StringHelper.getString("");
    }

    @Override
    public final String pR() {
        return StringHelper.getString("");
    }

    public static b vG() {
        return a_2.vH();
    }

    public static void a(b component) {
        component.pK();
    }

    public static void a(b component, int i) {
        component.aq(i);
    }

    public static final class a_2 {

        public static final b agY = new b();

        public static b vH() {
            return agY;
        }
    }
}
