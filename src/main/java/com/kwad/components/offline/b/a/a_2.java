/*
 * Loads the native libraries for an offline component at most once per process and reports the
 * outcome to a caller's listener. The method picks a download domain, a plugin URL and a map of
 * sixteen name keys to expected strings, with separate literals for 64-bit ARM devices and for all
 * others. It then fills a plugin config with these values and with the class loader of an existing
 * plugin loader, if there is one. Finally it hands the config to the solder installer, whose
 * callback turns a failure into onFailed and a success into onLoaded.
 */
package com.kwad.components.offline.b.a;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.solder.lib.a.e;
import com.kwad.library.solder.lib.c.b;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.ag;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public final class a_2 {

    /**
     * Process-wide gate for a(). It is set to true before any loading starts and is never reset,
     * so later calls return at once even after a failed install.
     */
    public static final AtomicBoolean agO = new AtomicBoolean(false);

    /**
     * Each of these sixteen keys is built once at class load by passing two strings to ag.format.
     * They are the keys of the map stored on the plugin config.
     */
    public static final String agP = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String agT = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String aha = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahb = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahc = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String agS = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahd = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahe = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahf = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahg = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahh = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahi = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahj = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahk = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahl = ag.format(StringHelper.getString(""), StringHelper.getString(""));
    public static final String ahm = ag.format(StringHelper.getString(""), StringHelper.getString(""));

    /**
     * The listener is only called by the install that this call starts. A call that finds the gate
     * already set returns without calling onLoaded or onFailed.
     */
    public static void a(Context context, @NonNull final SoLoadListener soLoadListener) {
        // Load only once per process
        if (agO.get()) {
            return;
        }
        // The check and the set are two separate steps, not one compare-and-set, so two threads
        // that enter together can both pass the check.
        agO.set(true);
        // Both branches put the same sixteen keys and differ only in their values. If two keys
        // format to the same string, the later put replaces the earlier value.
        HashMap<String, String> md5Map = new HashMap<>();
        String domain;
        String pluginUrl;
        String fileHash;
        // The device ABI chooses which domain, URL and map values are used. Every branch assigns
        // domain, pluginUrl and fileHash, which lets the compiler accept them as definitely
        // assigned below.
        if (AbiUtil.isArm64(context)) {
            domain = StringHelper.getString("");
            pluginUrl = StringHelper.getString("");
            md5Map.put(agT, StringHelper.getString(""));
            md5Map.put(aha, StringHelper.getString(""));
            md5Map.put(ahb, StringHelper.getString(""));
            md5Map.put(agP, StringHelper.getString(""));
            md5Map.put(ahc, StringHelper.getString(""));
            md5Map.put(agS, StringHelper.getString(""));
            md5Map.put(ahd, StringHelper.getString(""));
            md5Map.put(ahe, StringHelper.getString(""));
            md5Map.put(ahf, StringHelper.getString(""));
            md5Map.put(ahg, StringHelper.getString(""));
            md5Map.put(ahh, StringHelper.getString(""));
            md5Map.put(ahi, StringHelper.getString(""));
            md5Map.put(ahj, StringHelper.getString(""));
            md5Map.put(ahk, StringHelper.getString(""));
            md5Map.put(ahl, StringHelper.getString(""));
            md5Map.put(ahm, StringHelper.getString(""));
            fileHash = "";
        } else {
            domain = StringHelper.getString("");
            pluginUrl = StringHelper.getString("");
            md5Map.put(agT, StringHelper.getString(""));
            md5Map.put(aha, StringHelper.getString(""));
            md5Map.put(ahb, StringHelper.getString(""));
            md5Map.put(agP, StringHelper.getString(""));
            md5Map.put(ahc, StringHelper.getString(""));
            md5Map.put(agS, StringHelper.getString(""));
            md5Map.put(ahd, StringHelper.getString(""));
            md5Map.put(ahe, StringHelper.getString(""));
            md5Map.put(ahf, StringHelper.getString(""));
            md5Map.put(ahg, StringHelper.getString(""));
            md5Map.put(ahh, StringHelper.getString(""));
            md5Map.put(ahi, StringHelper.getString(""));
            md5Map.put(ahj, StringHelper.getString(""));
            md5Map.put(ahk, StringHelper.getString(""));
            md5Map.put(ahl, StringHelper.getString(""));
            md5Map.put(ahm, StringHelper.getString(""));
            fileHash = "";
        }
        String localHash = StringHelper.getString(fileHash);
        b pluginConfig = new b();
        // Looks up an already created plugin loader for this context and a fixed name, and logs
        // the result for diagnosis.
        com.kwad.library.plugin.PluginLoader pluginLoader = com.kwad.library.solder.a.a_2.g(context, StringHelper.getString(""));
        com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), StringHelper.getString("") + pluginLoader);
        // instanceof is false for null, so when no loader exists aoV keeps its default and the
        // config is built without a plugin class loader.
        if (pluginLoader instanceof com.kwad.library.plugin.PluginLoader) {
            pluginConfig.aoV = pluginLoader.getPluginClassLoader();
        }
        // Only the domain goes through IdcManager.convertUrl. The plugin URL is stored as given.
        pluginConfig.aoN = com.kwad.sdk.core.network.idc.IdcManager.getInstance().convertUrl(domain);
        pluginConfig.enable = true;
        pluginConfig.aoM = pluginUrl;
        pluginConfig.version = StringHelper.getString("");
        pluginConfig.aoS = md5Map;
        pluginConfig.aoP = localHash;
        pluginConfig.aoQ = true;
        // The callback captures soLoadListener, and each install result is passed to it through
        // the private helpers below.
        com.kwad.library.solder.a.a_2.a(context, pluginConfig, new com.kwad.library.solder.lib.ext.b.c() {

            @Override
            public final void a(e installer, PluginError error) {
                // The error code comes from the PluginError, and the error itself is also passed
                // on to the listener.
                a(error);
            }

            @Override
            public final void a(e installer, com.kwad.library.solder.lib.a.a_2 info) {
                // The installed info object is not passed on; the listener only learns that
                // loading succeeded.
                vF();
            }

            private void vF() {
                soLoadListener.onLoaded();
            }

            private void a(PluginError error) {
                soLoadListener.onFailed(error.getCode(), error);
            }
        });
    }
}
