/*
 * Drives the loading of the ad player offline component as a plugin and publishes it once it is
 * ready. One shared instance is created lazily through the nested holder, and aa() starts it by
 * calling init. When the base loader delivers the loaded component, onLoaded casts it and
 * initializes it with config c. A successful init registers a wrapper around the component with
 * ComponentsManager and then reports success, while a failed init reports its error code.
 * isEnabled ties the whole path to a minimum Android SDK level and a config switch.
 */
package com.kwad.components.offline.b;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.DefaultConfig;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class b extends com.kwad.components.core.compo.loader.PluginLoader {

    public b() {

    }

    private void a(final Context context, final IAdWaynePlayerOfflineCompo compo) {
        compo.init(context, new com.kwad.components.offline.b.c(), new InitCallBack() {

            @Override
            public final void onError(int errorCode) {
                reportError(errorCode);

            }

            @Override
            public final void onSuccess(boolean isLowMem) {
                try {
                    // If registration throws, the exception goes to ServiceProvider and
                    // reportSuccess is skipped, because it comes after register inside the same
                    // try.
                    ComponentsManager.register(com.kwad.components.core.n.a.a.a_2.class,
                            new com.kwad.components.offline.b.a_2(compo));
                    reportSuccess();
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    @InvokeBy(
            invokerClass = com.kwad.components.core.n.b.ComponentInvoker.class,
            methodId = "initOC"
    )
    public static void aa(Context context) {
        // Every call goes to the same holder instance, so repeated calls initialize the same
        // loader.
        vG().init(context);
    }

    @Override
    public final void onLoaded(Context context, boolean lowMemoryMode, IOfflineCompo offlineCompo) {
        // The cast assumes the delivered component implements IAdWaynePlayerOfflineCompo; any
        // other type throws ClassCastException here.
        a(context, (IAdWaynePlayerOfflineCompo) offlineCompo);
    }

    @Override
    public final String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public final boolean isEnabled() {
        // Both conditions must hold. For example, with a configured minimum of 21 on a device at
        // SDK 19 the result is false, whatever the switch says.
        int minSdkVersionForLPlugin = AppConfigManager.getInt(DefaultConfig.azc);
        return Build.VERSION.SDK_INT >= minSdkVersionForLPlugin && AppConfigManager.isEnabled(DefaultConfig.ayZ);
    }

    @Override
    public final String getClassName() {
        return StringHelper.getString("");
    }

    @Override
    public final String getFallbackUrl() {
        return StringHelper.getString("");
    }

    @Override
    public final String getHash() {
        return StringHelper.getString("");
    }

    @Override
    public final String getPackageName() {
        return StringHelper.getString("");
    }

    @Override
    public final String getScene() {
        return StringHelper.getString("");
    }

    @Override
    public final String getUrl() {
        return StringHelper.getString("");
    }

    @Override
    public final String getVersion() {
        return StringHelper.getString("");
    }

    public static b vG() {
        return a_2.vH();
    }

    /**
     * These static helpers call the instance report methods on a given loader.
     */
    public static void a(b component) {
        component.reportSuccess();
    }

    public static void a(b component, int i) {
        component.reportError(i);
    }

    /**
     * The JVM initializes this holder class only when vH() first runs, which creates agY once even
     * under concurrent calls.
     */
    public static final class a_2 {

        public static final b agY = new b();

        public static b vH() {
            return agY;
        }
    }
}
