/*
 * Loads a plugin-delivered offline component through the PluginLoader base. When the component's
 * init succeeds, it registers an ObiwanImpl as the ObiwanComponent service and sends Logger2
 * output through an ObiwanLogReporter built from that impl's log. initOfflineCompo starts loading
 * on the shared instance, and onLoaded passes the loaded component to initCompo. After success, a
 * config listener keeps the reporter and the impl's settings in step with the obiwanEnabled flag
 * on every cache or network config load. Init errors go to reportError with their code.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.core.n.b.ComponentInvoker;
import com.kwad.components.core.compo.loader.PluginLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.DefaultConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import app.download.core.StringHelper;

public final class ObiwanOfflineComponent extends PluginLoader {

    /**
     * Runs the loaded component's own init with a wrapper and a callback; because onLoaded casts,
     * the component passed in must implement IObiwanOfflineCompo.
     */
    private void initCompo(Context context, final IObiwanOfflineCompo iObiwanOfflineCompo) {
        iObiwanOfflineCompo.init(context, new ObiwanOfflineCompoWrapper(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean loadedRemotely) {
                // Everything after a successful init is wrapped, so a failure in registration,
                // reporter setup or listener registration is reported through ServiceProvider
                // instead of escaping the component's callback.
                try {
                    final ObiwanImpl obiwanImpl = new ObiwanImpl(iObiwanOfflineCompo);
                    ComponentsManager.register(ObiwanComponent.class, obiwanImpl);
                    // The reporter is attached here whatever the flag says; the config listener
                    // below may later replace it, or clear it to null.
                    Logger2.setLogReporter(new ObiwanLogReporter(obiwanImpl.getLog()));
                    ObiwanOfflineComponent.this.reportSuccess();
                    // The listener keeps a reference to obiwanImpl, so later config loads act on
                    // the same instance that was registered above.
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        // Re-attaches or detaches the log reporter whenever the config changes
                        private void updateConfigs() {
                            boolean enabled = AppConfigManager.getBoolean(DefaultConfig.obiwanEnabled);
                            // When obiwanEnabled is false the reporter is set to null, which
                            // detaches Logger2; when it is true, a fresh reporter wrapping the
                            // impl's log is installed.
                            Logger2.setLogReporter(enabled ? new ObiwanLogReporter(obiwanImpl.getLog()) : null);
                            // The impl refreshes its own settings after the reporter is chosen, on
                            // every config load.
                            obiwanImpl.updateConfigs();
                        }

                        @Override // com.kwad.components.core.request.ConfigRequestManager.ConfigListener
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        // Cached and freshly fetched configs take the same update path.
                        @Override // com.kwad.components.core.request.ConfigRequestManager.ConfigListener
                        public final void onCacheLoaded() {
                            updateConfigs();
                        }
                    });
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int i) {
                // The error code from the component's init is passed to the base class unchanged.
                ObiwanOfflineComponent.this.reportError(i);
            }
        });
    }

    /**
     * Entry point bound through InvokeBy to the invoker's initOC id; it only starts the base-class
     * load, and the rest happens once onLoaded runs.
     */
    @InvokeBy(invokerClass = ComponentInvoker.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        getInstance().init(context);
    }

    public static ObiwanOfflineComponent getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getTag() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final boolean isEnabled() {
        // Reads obiwanEnabled as a boxed value and unboxes it; the same flag decides in
        // updateConfigs whether the log reporter stays attached.
        return AppConfigManager.getBooleanValue(DefaultConfig.obiwanEnabled).booleanValue();
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getScene() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getPackageName() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getVersion() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getUrl() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getHash() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getFallbackUrl() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final String getClassName() {
        return StringHelper.getString("");
    }

    @Override // com.kwad.components.core.n.b.PluginLoader
    public final void onLoaded(Context context, boolean isOffline, IOfflineCompo iOfflineCompo) {
        initCompo(context, (IObiwanOfflineCompo) iOfflineCompo);
    }

    public ObiwanOfflineComponent() {
    }

    /**
     * The JVM initializes the holder class once, on first use, so INSTANCE is created lazily and
     * getInstance always returns the same object.
     */
    public static final class InstanceHolder {
        public static final ObiwanOfflineComponent INSTANCE = new ObiwanOfflineComponent();

        public static ObiwanOfflineComponent getInstance() {
            return INSTANCE;
        }
    }
}
