/*
 * Loads the TK offline plugin component through the PluginLoader base. On a successful init it
 * registers a TkImpl as the TkComponent service, tells load listeners the outcome with timings and
 * sources, and sends a load report. Timing covers two stages: initOfflineCompo records
 * initStartTime, onLoaded ends the offline-package stage, and the init callback ends the SO stage.
 * The init callback and addLoadListener share the initialized flag and the listener list, so a
 * listener added after success is notified at once. After success, a config listener forwards
 * every cache or network config load to TkImpl.updateConfigs.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.n.b.ComponentInvoker;
import com.kwad.components.core.compo.loader.PluginLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.SdkInitInfo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.feature.TkSwitch;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public final class TkOfflineComponent extends PluginLoader {

    /**
     * Set by initOfflineCompo before loading starts; initCompo subtracts it to get the
     * offline-package load time, so it must be set before onLoaded runs.
     */
    public static long initStartTime;

    /**
     * Copy-on-write, so dispatchResult iterates a snapshot and listeners can be added or removed
     * during dispatch without a ConcurrentModificationException.
     */
    public final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after TkImpl is registered, and this class never resets it.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    private void initCompo(Context context, final boolean loadSoFromRemote, final ITkOfflineCompo iTkOfflineCompo) {
        // Start of the SO load stage, measured up to the moment onSuccess runs.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: initOfflineCompo at 1000 ms and onLoaded at 1500 ms give an offlineLoadTime of
        // 500; if onSuccess then runs at 1800 ms, the SO load time is 300.
        final long offlineLoadTime = SystemClock.elapsedRealtime() - initStartTime;

        iTkOfflineCompo.init(context, new TkOfflineCompoWrapper(), new InitCallBack() {
            @Override
            public final void onError(int i) {
                reportError(i);
            }

            @Override
            public final void onSuccess(boolean loadedRemotely) {
                try {
                    final TkImpl tkImpl = new TkImpl(iTkOfflineCompo);
                    ComponentsManager.register(TkComponent.class, tkImpl);
                    // Set before dispatching, so listeners registered from here on are notified
                    // directly by addLoadListener.
                    initialized.set(true);
                    // Both source codes use 2 for a remote load and 1 otherwise; soSource comes
                    // from the init callback and offlineSource from the flag passed to onLoaded.
                    final int soSource = loadedRemotely ? 2 : 1;
                    final int offlineSource = loadSoFromRemote ? 2 : 1;
                    dispatchResult(soSource, offlineSource, SystemClock.elapsedRealtime() - elapsedRealtime, offlineLoadTime);

                    // The SDK init time in this report runs from SdkInitInfo's recorded start, so
                    // it spans the whole SDK startup, not only this component.
                    TkLoggerReporter.get().reportTKSOLoad(StringHelper.getString(""), new TKDownloadMsg().setDownloadState(3)//下载模式固定为3
                            .setOfflineLoadTime(offlineLoadTime)//离线包的加载时间
                            .setSoLoadTime(SystemClock.elapsedRealtime() - elapsedRealtime)//SO库加载时间
                            .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitInfo.getInstance().getInitStartTime())
                            .setThreadPoolCoreSize(
                                    SolderManager.getInstance().getSolderConfig().getThreadPoolCoreSize())
                            .setOfflineSource(offlineSource)
                            .setSoSource(soSource)
                            .toJson());

                    reportSuccess();
                    // The listener captures tkImpl, so every later config load refreshes the
                    // instance registered above.
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        private void updateConfigs() {
                            tkImpl.updateConfigs();
                        }

                        @Override // com.kwad.components.core.request.ConfigRequestManager.ConfigListener
                        public final void onConfigLoaded(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        @Override // com.kwad.components.core.request.ConfigRequestManager.ConfigListener
                        public final void onCacheLoaded() {
                            updateConfigs();
                        }
                    });
                } catch (Throwable th) {
                    // A failure anywhere after init, including in dispatch setup or reporting, is
                    // reported rather than thrown into the component's callback; initialized may
                    // already be true by then.
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }
        });
    }

    @InvokeBy(invokerClass = ComponentInvoker.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Taken before init starts, so offlineLoadTime covers the whole plugin load up to
        // onLoaded.
        initStartTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    /**
     * Each listener runs in its own try block, so one that throws does not stop the others from
     * being notified.
     */
    private void dispatchResult(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        for (TkLoadListener listener : listeners) {
            try {
                listener.onLoadFinished(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    @Override
    public final String getTag() {
        return StringHelper.getString("");
    }

    @Override
    public final boolean isEnabled() {//TK开关
        // Loading is gated by TkSwitch rather than by a config key.
        return TkSwitch.isOpen();
    }

    @Override
    public final String getScene() {
        return StringHelper.getString("");
    }

    @Override
    public final String getPackageName() {
        return StringHelper.getString("");
    }

    @Override
    public final String getVersion() {
        return StringHelper.getString("");
    }

    @Override
    public final String getUrl() {
        return StringHelper.getString("");
    }

    @Override
    public final String getHash() {
        return StringHelper.getString("");
    }

    @Override
    public final String getFallbackUrl() {
        return StringHelper.getString("");
    }

    @Override
    public final String getClassName() {
        return StringHelper.getString("");
    }

    @Override
    public final void onLoaded(Context context, boolean loadSoFromRemote, IOfflineCompo compo) {
        // The boolean from the base class is kept as loadSoFromRemote and later becomes
        // offlineSource in the reports.
        initCompo(context, loadSoFromRemote, (ITkOfflineCompo) compo);
    }

    public final void addLoadListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // Listeners added after a successful load are notified right away
            if (this.initialized.get()) {
                // Late listeners get fixed values, both sources 1 and both times 0, not the
                // figures from the real load; they are still added below, so any later dispatch
                // would reach them too.
                listener.onLoadFinished(1, 1, 0L, 0L);
            }
            this.listeners.add(listener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void removeLoadListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(listener);
    }

    public TkOfflineComponent() {
    }

    public static TkOfflineComponent getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes the holder class once, on first use, so every getInstance call returns
     * the same component, with the same listener list and flag.
     */
    public static final class InstanceHolder {
        public static final TkOfflineComponent INSTANCE = new TkOfflineComponent();

        public static TkOfflineComponent getInstance() {
            return INSTANCE;
        }
    }
}
