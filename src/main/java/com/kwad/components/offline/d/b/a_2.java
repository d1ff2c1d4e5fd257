/*
 * Starts a one-time download and load of a native library plugin, then reports its progress
 * through TkLoggerReporter and the given SoLoadListener. It picks an ARM64 or non-ARM64 download
 * URL, chooses a lite or full variant by config, and builds a map of extra entries for the plugin
 * description it passes to the solder loader. The callbacks share the static start time: e records
 * it when the download begins, and d subtracts it from the current time to report the duration.
 */
package com.kwad.components.offline.d.b;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.config.DefaultConfig;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.ag;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public final class a_2 {

    // Guards against starting the plugin load more than once
    public static final AtomicBoolean agO = new AtomicBoolean(false);

    /**
     * Keys for the map stored in aoS: lite builds use aie and aig, full builds use aid and aif,
     * and every build adds aih, aii and agP.
     */
    public static final String aid = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String aie = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String aif = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String aig = ag.format(StringHelper.getString(""), StringHelper.getString(""));

    public static final String aih = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String aii = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String agP = ag.format(StringHelper.getString(""), StringHelper.getString(""));

    // Start time of the download, used to report its duration
    public static long aij;

    /**
     * Stores the time and returns it unchanged; e passes SystemClock.elapsedRealtime(), so d must
     * read it on the same clock for the subtraction to mean anything.
     */
    public static long R(long time) {
        aij = time;
        return time;
    }

    /**
     * Nothing is returned: the outcome comes back only through loadListener callbacks, invoked
     * later by the solder loader.
     */
    public static void a(Context context, @NonNull SoLoadListener loadListener) {
        // Once the flag is set, every later call returns at once, even if the first load failed,
        // and its listener gets no callback at all.
        if (agO.get()) {
            return;
        }
        agO.set(true);

        String downloadUrl;
        String type;
        String version;
        HashMap<String, String> hashMap = new HashMap<>();
        // Read once here so the URL fallback, type, version and map keys all match one variant.
        boolean isLite = useTkLite();
        if (AbiUtil.isArm64(context)) {
            downloadUrl = AppConfigManager.getTkArm64SoUrl();
            // An empty or null configured URL falls back to a built-in string that depends on
            // isLite.
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = StringHelper.getString(isLite ? "" : "");
            }
            type = StringHelper.getString(isLite ? "" : "");
            version = StringHelper.getString(isLite ? "" : "");
            // Only one pair of variant keys goes in, so the map never holds both lite and full
            // entries.
            if (isLite) {
                hashMap.put(aie, StringHelper.getString(""));
                hashMap.put(aig, StringHelper.getString(""));
            } else {
                hashMap.put(aid, StringHelper.getString(""));
                hashMap.put(aif, StringHelper.getString(""));
            }
            hashMap.put(aih, StringHelper.getString(""));
            hashMap.put(aii, StringHelper.getString(""));
            hashMap.put(agP, StringHelper.getString(""));
        } else {
            downloadUrl = AppConfigManager.getTkSoUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                downloadUrl = StringHelper.getString(isLite ? "" : "");
            }
            type = StringHelper.getString(isLite ? "" : "");
            version = StringHelper.getString(isLite ? "" : "");
            if (isLite) {
                hashMap.put(aie, StringHelper.getString(""));
                hashMap.put(aig, StringHelper.getString(""));
            } else {
                hashMap.put(aid, StringHelper.getString(""));
                hashMap.put(aif, StringHelper.getString(""));
            }
            hashMap.put(aih, StringHelper.getString(""));
            hashMap.put(aii, StringHelper.getString(""));
            hashMap.put(agP, StringHelper.getString(""));
        }

        b pluginInfo = new b();
        // The URL is passed through IdcManager.convertUrl before it is stored, so the loader may
        // fetch from a converted host rather than the configured one.
        pluginInfo.aoN = com.kwad.sdk.core.network.idc.IdcManager.getInstance().convertUrl(downloadUrl);
        pluginInfo.enable = true;
        pluginInfo.aoM = type;
        // The version field is filled here from its own isLite choice, separately from aoP, which
        // takes the version computed in the branch above.
        pluginInfo.version = StringHelper.getString(isLite ? "" : "");
        pluginInfo.aoQ = false;
        pluginInfo.aoP = version;
        pluginInfo.aoS = hashMap;
        com.kwad.library.plugin.PluginLoader soLoaderHub = com.kwad.library.solder.a.a_2.g(context, StringHelper.getString(""));
        com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), StringHelper.getString("") + soLoaderHub);
        // instanceof is also false for null, so when g returns no loader, aoV is left unset.
        if (soLoaderHub instanceof com.kwad.library.plugin.PluginLoader) {
            pluginInfo.aoV = soLoaderHub.getPluginClassLoader();
        }
        com.kwad.library.solder.a.a_2.a(context, pluginInfo, new com.kwad.library.solder.lib.ext.b.c() {

            @Override
            public final void d(com.kwad.library.solder.lib.a.e task) {
                com.kwad.library.solder.lib.b.c request = (com.kwad.library.solder.lib.b.c) task;
                super.d(request);
                // Only requests in state 4 are reported here, with state 1 and a duration of now
                // minus the time e stored; for example, a start at 5000 ms and a call at 7500 ms
                // gives 2500.
                if (request.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(StringHelper.getString(""),
                            new TKDownloadMsg().setRetryCount(request.zs())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - a_2.vM())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(com.kwad.library.solder.lib.SolderManager.getInstance().getSolderConfig().getThreadPoolCoreSize())
                                    .toJson());
                }
            }

            @Override
            public final void e(com.kwad.library.solder.lib.a.e task) {
                com.kwad.library.solder.lib.b.c request = (com.kwad.library.solder.lib.b.c) task;
                super.e(request);
                // onPreUpdate fires and the start time is recorded before the state 0 report, so d
                // has a start time to subtract from later.
                loadListener.onPreUpdate();
                a_2.R(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(StringHelper.getString(""),
                        new TKDownloadMsg().setDownloadState(0)
                                .setRetryCount(request.zs())
                                .setThreadPoolCoreSize(com.kwad.library.solder.lib.SolderManager.getInstance().getSolderConfig().getThreadPoolCoreSize())
                                .toJson());
            }

            @Override
            public final void f(com.kwad.library.solder.lib.a.e task) {
                super.f(task);
            }

            @Override
            public final void a(com.kwad.library.solder.lib.a.e task, PluginError pluginError) {
                com.kwad.library.solder.lib.b.c request = (com.kwad.library.solder.lib.b.c) task;
                // The listener hears of every failure, but a report with state 2 and the error
                // code is sent only when the request is in state 1.
                loadListener.onFailed(pluginError.getCode(), pluginError);
                if (request.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(StringHelper.getString(""),
                            new TKDownloadMsg().setRetryCount(request.zs())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2)
                                    .toJson());
                }
            }

            @Override
            public final void a(com.kwad.library.solder.lib.a.e task, com.kwad.library.solder.lib.a.a_2 plugin) {
                // Success reaches the listener as onLoaded, and no report is sent from this
                // callback.
                loadListener.onLoaded();
            }
        });
    }

    /**
     * Null means the lite choice has not been computed yet; after the first call to useTkLite it
     * keeps that value for the process.
     */
    public static Boolean aik = null;

    public static boolean useTkLite() {
        if (aik == null) {
            // The lite variant is used when the aws config switch is off.
            aik = !AppConfigManager.isEnabled(DefaultConfig.aws);
        }
        return aik;
    }

    /**
     * Returns 0 until e has stored a start time.
     */
    public static long vM() {
        return aij;
    }

}
