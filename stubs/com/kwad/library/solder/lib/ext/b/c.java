// Stand-in for the ad SDK's listener of a native-library plug-in request (obfuscated names): its steps, loaded or failed
package com.kwad.library.solder.lib.ext.b;

import com.kwad.library.solder.lib.a.a_2;
import com.kwad.library.solder.lib.a.e;
import com.kwad.library.solder.lib.ext.PluginError;

public class c {
    /** Download finished. */
    public void d(e task) {
    }

    /** Download starts. */
    public void e(e task) {
    }

    public void f(e task) {
    }

    public void a(e task, PluginError error) {
    }

    public void a(e task, a_2 plugin) {
    }
}
