// Stand-in for the ad SDK's plug-in entry (obfuscated name): the loaded apk plug-in by name; native-library plug-ins aren't loaded here, so each such request fails
package com.kwad.library.solder.a;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;

public final class a_2 {
    private a_2() {
    }

    public static PluginLoader g(Context context, String pluginName) {
        PluginInfo info = SolderManager.getInstance().getPluginInfo(context, pluginName);
        return info instanceof PluginLoader ? (PluginLoader) info : null;
    }

    public static void a(Context context, com.kwad.library.solder.lib.c.b config, com.kwad.library.solder.lib.ext.b.c callback) {
        com.kwad.library.solder.lib.b.c request = new com.kwad.library.solder.lib.b.c(config);
        callback.a(request, new PluginError("native plug-ins are not loaded here", 4001));
    }
}
